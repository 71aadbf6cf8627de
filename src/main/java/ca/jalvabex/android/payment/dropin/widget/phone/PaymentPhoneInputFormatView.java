/*
 * Adds nothing of its own. Each of the three constructors passes its arguments to
 * FTFormatEditText's matching constructor, so the view can be built from code or from a layout
 * with attributes and a default style.
 */
package ca.jalvabex.android.payment.dropin.widget.phone;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import ca.jalvabex.android.login.widget.FTFormatEditText;

/**
 * The payment forms' phone field: the app's grouping edit text (pattern, separator, text-change listener).
 */
public class PaymentPhoneInputFormatView extends FTFormatEditText {

    public PaymentPhoneInputFormatView(Context context) {
        super(context);
    }

    public PaymentPhoneInputFormatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PaymentPhoneInputFormatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
