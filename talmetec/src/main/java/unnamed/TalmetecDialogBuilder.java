package unnamed;

import android.content.Context;

/**
 * {@link DialogBuilder} under the checkout, menu and delivery-group screens' name.
 */
public class TalmetecDialogBuilder extends DialogBuilder {

    public TalmetecDialogBuilder(Context context) {
        super(context);
    }
}
