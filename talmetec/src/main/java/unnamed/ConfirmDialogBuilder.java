package unnamed;

import android.content.Context;

/**
 * {@link DialogBuilder} under the old profile screen's name.
 */
public class ConfirmDialogBuilder extends DialogBuilder {

    public ConfirmDialogBuilder(Context context) {
        super(context);
    }
}
