/*
 * Image view that shows one of three checkbox drawables according to its selected and enabled
 * state. setSelected switches only between the checked and unchecked images, and setEnabled shows
 * the disabled image or restores the one matching the current selection.
 */
package ca.jalvabex.android.payment.dropin.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import ca.jalvabex.android.payment.R;

public class CheckedImageView extends AppCompatImageView {
    public CheckedImageView(Context context) {
        super(context);
    }

    public CheckedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Ignores the enabled state, so selecting a disabled view replaces the disabled image; call
     * setEnabled(false) after setSelected to keep the disabled look.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            setImageResource(R.drawable.payment_checkbox_checked);
        } else {
            setImageResource(R.drawable.payment_checkbox);
        }
    }

    /**
     * When re-enabled, isSelected() chooses the image, so a view selected while disabled shows
     * checked again once enabled.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            if (isSelected()) {
                setImageResource(R.drawable.payment_checkbox_checked);
            } else {
                setImageResource(R.drawable.payment_checkbox);
            }
        } else {
            setImageResource(R.drawable.payment_checkbox_disable);
        }
    }
}
