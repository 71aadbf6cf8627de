/*
 * A MaterialButton that dims itself while disabled and, when its background tint's default colour
 * equals -1, switches to a darker ripple colour from resources.
 */
package ca.jalvabex.android.payment.dropin.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import ca.jalvabex.android.payment.R;

import com.google.android.material.button.MaterialButton;

//通用button
public class PaymentBaseButton extends MaterialButton {

    /**
     * Both shorter constructors forward to the three-argument one, with a null attribute set and
     * style 0.
     */
    public PaymentBaseButton(Context context) {
        this(context, null);
    }

    public PaymentBaseButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentBaseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //白色背景时使用深色水波纹
        if (null != getBackgroundTintList() && getBackgroundTintList().getDefaultColor() == -1) {
            setRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.payment_color_261C1C1E)));
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Alpha tracks the enabled state: full opacity when enabled, 0.3 when disabled.
        setAlpha(enabled ? 1.0f : 0.3f);
    }
}
