// Stand-in for the NetEase IM UIKit's CommonUtil (not in the tree, not served): only the member the chat screen calls.
package ca.jalvabex.android.im.common;

import java.util.Collection;

public class CommonUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
