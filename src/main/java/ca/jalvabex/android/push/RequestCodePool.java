/*
 * Issues random request codes from a static creator. Up to 40 recently issued codes are kept in a
 * static list, and obtain skips any code already in that list until a full list is cleared.
 */
package ca.jalvabex.android.push;

import java.util.ArrayList;
import java.util.List;

public class RequestCodePool {

    private static RequestCreator creator = new RequestCreator() {
        private static final int MAX = 65535;

        @Override
        public int create() {
            // Math.random() is in [0, 1), so codes run from 0 to 65534.
            int requestCode = (int) (Math.random() * MAX);
            return requestCode;
        }
    };

    private static final int MAX_POOL = 40;
    private static final List<Integer> sCodeArray = new ArrayList<Integer>();

    public static int obtain() {

        final int requestCode = creator.create();

        if (sCodeArray.contains(requestCode)) {
            return obtain();
        } else {
            if (sCodeArray.size() >= MAX_POOL) {
                sCodeArray.clear();
            }
            sCodeArray.add(requestCode);
            return requestCode;
        }
    }

    public static void remove(int requestCode) {
        // Integer.valueOf selects remove(Object), so the code is removed as a value; a bare int
        // would remove by index.
        sCodeArray.remove(Integer.valueOf(requestCode));
    }

    public static void clear() {
        sCodeArray.clear();
    }

    public interface RequestCreator {
        int create();
    }
}
