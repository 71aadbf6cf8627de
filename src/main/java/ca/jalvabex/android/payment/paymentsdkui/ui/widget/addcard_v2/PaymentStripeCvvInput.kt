/*
 * CVV field on the shared card-input base. It keeps the current CvvFormatConfig, reduces input to
 * digits up to the configured maximum length, and switches the hint for Amex cards. The question
 * icon opens a CVV explanation dialog. It also exposes two child views used to position the error
 * bubble. Each field state goes to the base class, then the new format config is passed to
 * diffAndUpdateFormatConfig, and then the hint is refreshed. Input counts as complete when
 * CvcFormatter reports the maximum length is reached.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.vm.bind.addcard_v2.CvcFormatter
import ca.jalvabex.android.payment.vm.bind.addcard_v2.CvvFieldState
import ca.jalvabex.android.payment.vm.bind.addcard_v2.CvvFormatConfig
import ca.jalvabex.android.payment.vm.bind.addcard_v2.PaymentCardBrandIds

class PaymentStripeCvvInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PaymentStripeCardAddInput<CvvFieldState, CvvFormatConfig>(
    context, attrs, defStyleAttr
) {

    /**
     * Default config until a field state supplies one; formatting and completeness checks both
     * read it.
     */
    private var formatConfig: CvvFormatConfig = CvvFormatConfig()

    /** 输入框尾部的问号图标，作为错误气泡箭头的对齐锚点 */
    fun getTrailingHelpView(): ImageView = viewBinding.ivInputViewTrailing

    /** 输入框区域，错误气泡显示在其上方 */
    fun getInputBoxLayout(): ConstraintLayout = viewBinding.clInputLayout

    override fun applyFieldState(state: CvvFieldState) {
        super.applyFieldState(state)
        diffAndUpdateFormatConfig(state.formatConfig)
        // The hint is reset on every state update, so it always matches the latest card type.
        updateHintForCardType(state.cardType)
    }

    // 根据卡品牌切换 CVC 提示文案（Amex 使用单独的提示）
    private fun updateHintForCardType(cardType: String?) {
        val hintResId = if (PaymentCardBrandIds.isAmex(cardType)) {
            R.string.payment_stripe_add_card_hint_cvc_amex
        } else {
            R.string.payment_stripe_add_card_hint_cvc
        }
        setEditViewHint(context.getString(hintResId))
    }

    override fun showQuestionDialog() {
        // Passes a null card type when there is no view data.
        PaymentStripeCardCvvDialog.showDialog(context, viewData?.cardType)
    }

    override fun currentFormatConfig(): CvvFormatConfig = formatConfig

    /**
     * Drops non-digits, then truncates; e.g. "12a34" with maxLength 3 becomes "123". The deletion
     * flag and previous text are not used.
     */
    override fun formatInputText(rawText: String, isDeletion: Boolean, textBeforeChange: String): String =
        rawText.filter(Char::isDigit).take(formatConfig.maxLength)

    override fun applyFormatConfig(config: CvvFormatConfig?) {
        // A null config keeps the current one.
        config ?: return
        formatConfig = config
        applyMaxLengthInputFilter(config.maxLength)
        // Shortens text already entered when the maximum shrinks; e.g. "1234" becomes "123" when
        // the maximum changes from 4 to 3.
        trimInputToMaxLength(config.maxLength)
    }

    override fun isInputCompleteAndValid(text: String): Boolean =
        CvcFormatter.isMaxLengthReached(text, formatConfig)
}
