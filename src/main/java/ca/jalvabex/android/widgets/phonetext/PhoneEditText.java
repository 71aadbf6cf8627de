/*
 * A FormatEditText subclass that adds no behavior of its own; each constructor forwards its
 * arguments unchanged to the matching superclass constructor.
 */
package ca.jalvabex.android.widgets.phonetext;

import android.content.Context;
import android.util.AttributeSet;

import ca.jalvabex.android.widgets.edittext.FormatEditText;

public class PhoneEditText extends FormatEditText {

    public PhoneEditText(Context context) {
        super(context);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
