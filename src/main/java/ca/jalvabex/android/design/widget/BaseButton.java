/*
 * Material button that drops to 30% opacity while disabled. When its background tint's default
 * color is white, it also uses a grey ripple.
 */
package ca.jalvabex.android.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import ca.jalvabex.android.designapi.R;

import com.google.android.material.button.MaterialButton;

public class BaseButton extends MaterialButton {


    public BaseButton(Context context) {
        this(context, null);
    }

    public BaseButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the tint's default color is compared, so a state list whose default is white also
        // qualifies; a null tint list leaves the ripple unchanged.
        if (getBackgroundTintList() != null && getBackgroundTintList().getDefaultColor() == Color.WHITE) {
            setRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.grey_a15)));
        }

    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Alpha is written on every call, so any alpha set elsewhere is overwritten whenever the
        // enabled state is set.
        setAlpha(enabled ? 1 : 0.3f);
    }
}
