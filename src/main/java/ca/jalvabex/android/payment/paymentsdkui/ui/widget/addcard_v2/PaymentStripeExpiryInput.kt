/*
 * Expiry-date field on the shared card-input base. It stores the current ExpiryFormatConfig, caps
 * input at its maxInputLength, and delegates formatting to ExpiryFormatter and validity to
 * ExpiryValidator. The question icon opens a date explanation dialog. Each field state goes to the
 * base class before its format config is passed to diffAndUpdateFormatConfig.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2

import android.content.Context
import android.util.AttributeSet
import ca.jalvabex.android.payment.vm.bind.addcard_v2.ExpiryFieldState
import ca.jalvabex.android.payment.vm.bind.addcard_v2.ExpiryFormatConfig
import ca.jalvabex.android.payment.vm.bind.addcard_v2.ExpiryFormatter
import ca.jalvabex.android.payment.vm.bind.addcard_v2.ExpiryValidator

class PaymentStripeExpiryInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PaymentStripeCardAddInput<ExpiryFieldState, ExpiryFormatConfig>(
    context, attrs, defStyleAttr
) {

    /**
     * Default config until a field state supplies one.
     */
    private var formatConfig: ExpiryFormatConfig = ExpiryFormatConfig()

    override fun applyFieldState(state: ExpiryFieldState) {
        super.applyFieldState(state)
        diffAndUpdateFormatConfig(state.formatConfig)
    }

    override fun showQuestionDialog() {
        PaymentStripeCardDateDialog.showDialog(context)
    }

    override fun currentFormatConfig(): ExpiryFormatConfig = formatConfig

    /**
     * Unlike the CVV field, the deletion flag and the previous text are passed on so the formatter
     * can handle deletions.
     */
    override fun formatInputText(rawText: String, isDeletion: Boolean, textBeforeChange: String): String =
        ExpiryFormatter.format(rawText, formatConfig, isDeletion, textBeforeChange)

    override fun applyFormatConfig(config: ExpiryFormatConfig?) {
        // A null config keeps the current one; text already entered is not trimmed to the new
        // length.
        config ?: return
        formatConfig = config
        applyMaxLengthInputFilter(config.maxInputLength)
    }

    override fun isInputCompleteAndValid(text: String): Boolean {
        // Text shorter than maxInputLength is incomplete without calling the validator; only the
        // validity flag of the result is used.
        if (text.length < formatConfig.maxInputLength) return false
        val (isValid, _) = ExpiryValidator.evaluate(text, formatConfig)
        return isValid
    }
}
