package unnamed;

import android.content.Context;

/**
 * {@link DialogBuilder} in its one-button form, under the name the order list's payment-success message uses.
 */
public class SuccessDialog extends DialogBuilder {

    public SuccessDialog(Context context) {
        super(context);
        setSingleButton();
    }
}
