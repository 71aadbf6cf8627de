/*
 * Wraps one submit button. initViews sets the default save label and a double-click-filtered
 * listener. initData overwrites the label and enabled state from a config. The public setters let
 * the parent change either later.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.databinding.PaymentViewStripeCardSubmitBinding
import ca.jalvabex.android.payment.paymentsdkui.base.widget.PaymentKTXConstraintLayoutSupportLayout

/**
 * Stripe add-card submit button container.
 *
 * This View only manages the visual state and click delegation of `tv_submit` in `PaymentViewStripeCardSubmitBinding`.
 * It does not participate in form validation; the enabled state and submit logic are set by the parent.
 */
internal class PaymentStripeCardSubmitView : PaymentKTXConstraintLayoutSupportLayout<PaymentViewStripeCardSubmitBinding, PaymentStripeCardSubmitConfig> {

    /**
     * Left null, clicks are ignored.
     */
    var onButtonClick: (() -> Unit)? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    override fun createViewBinding(): PaymentViewStripeCardSubmitBinding {
        return PaymentViewStripeCardSubmitBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        viewBinding.tvSubmit.apply {
            setText(
                /* resId = */ R.string.payment_stripe_add_card_btn_save
            )
            onNoDoubleClickListener {
                // Checked again here, so the callback never runs while the button is disabled.
                if (isEnabled) {
                    onButtonClick?.invoke()
                }
            }
        }
    }

    override fun initData(data: PaymentStripeCardSubmitConfig?) {
        // A null config leaves the default label and current enabled state untouched.
        if (data == null) {
            return
        }
        // A null text in the config replaces the default save label with empty text.
        setButtonText(data.text)
        setButtonEnabled(data.enabled)
    }

    private fun setButtonText(text: CharSequence?) {
        viewBinding.tvSubmit.text = text
    }

    /**
     * Resource-id overload for callers outside the class; the CharSequence version is used only by
     * initData.
     */
    fun setButtonText(@StringRes textResId: Int) {
        viewBinding.tvSubmit.setText(textResId)
    }

    fun setButtonEnabled(enabled: Boolean) {
        viewBinding.tvSubmit.isEnabled = enabled
    }

    fun isButtonEnabled(): Boolean {
        return viewBinding.tvSubmit.isEnabled
    }
}
