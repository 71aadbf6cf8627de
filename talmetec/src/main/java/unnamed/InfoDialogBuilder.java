package unnamed;

import android.content.Context;

/**
 * {@link DialogBuilder} under the name of the one-button form (with {@link #setSingleButton()}).
 */
public class InfoDialogBuilder extends DialogBuilder {

    public InfoDialogBuilder(Context context) {
        super(context);
    }
}
