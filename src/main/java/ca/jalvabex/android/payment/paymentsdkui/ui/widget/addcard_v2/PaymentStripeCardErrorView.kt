/*
 * Shows the add-card save error message and can play vibration and shake feedback on it. initData
 * hides the view when the message is null or blank, and otherwise shows the text. When the state's
 * playBindErrorFeedback flag is set, it posts the feedback to run after this binding.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.payment.databinding.PaymentViewStripeCardErrorBinding
import ca.jalvabex.android.payment.paymentsdkui.base.widget.PaymentKTXConstraintLayoutSupportLayout
import ca.jalvabex.android.payment.vm.bind.addcard_v2.SaveErrorDisplayState

internal class PaymentStripeCardErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PaymentKTXConstraintLayoutSupportLayout<PaymentViewStripeCardErrorBinding, SaveErrorDisplayState>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding(): PaymentViewStripeCardErrorBinding {
        return PaymentViewStripeCardErrorBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
    }

    override fun initData(data: SaveErrorDisplayState?) {
        // A null state changes nothing, so the view keeps its last visibility and text, unlike a
        // blank message, which hides it.
        val state = data ?: return
        val message = state.message?.takeIf { it.isNotNullOrEmptyOrBlank() }
        if (message == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        viewBinding.tvErrorMessage.text = message

        if (state.playBindErrorFeedback) {
            // post defers the feedback to a later main-thread turn, after the text and visibility
            // set here have been applied.
            post {
                playBindErrorFeedback()
            }
        }
    }

    private fun playBindErrorFeedback() {
        // The check is repeated because another initData call with a blank message can hide the
        // view before the posted runnable runs, and feedback should not play on a hidden view.
        if (visibility != View.VISIBLE) {
            return
        }
        PaymentBindCardErrorFeedback.vibrateOnce(context)
        PaymentBindCardErrorFeedback.playHorizontalShake(viewBinding.tvErrorMessage)
    }
}
