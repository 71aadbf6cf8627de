/*
 * Shows the order's billing postal code in a label and passes it to onOrderZipCodeClick when
 * tapped. initData and setOrderZipCode both feed currentPostalCode, which drives visibility, the
 * label text and the click payload together.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.databinding.PaymentViewStripeCardOrderZipCodeBinding
import ca.jalvabex.android.payment.paymentsdkui.base.widget.PaymentKTXConstraintLayoutSupportLayout

/**
 * Displays the order's billing zip code and reports clicks on it.
 */
internal class PaymentStripeCardOrderZipCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PaymentKTXConstraintLayoutSupportLayout<PaymentViewStripeCardOrderZipCodeBinding, PaymentStripeCardOrderZipCodeConfig>(
    context,
    attrs,
    defStyleAttr,
) {
    /**
     * Receives the stored postal code; fired only when one is set.
     */
    var onOrderZipCodeClick: ((String) -> Unit)? = null

    private var currentPostalCode: String? = null

    val postalCode: String?
        get() = currentPostalCode

    override fun createViewBinding(): PaymentViewStripeCardOrderZipCodeBinding =
        PaymentViewStripeCardOrderZipCodeBinding.inflate(LayoutInflater.from(context), this)

    override fun initViews() {
        // Taps while no code is stored do nothing.
        viewBinding.tvOrderZipCode.onNoDoubleClickListener {
            currentPostalCode?.let { postalCode ->
                onOrderZipCodeClick?.invoke(postalCode)
            }
        }
    }

    override fun initData(data: PaymentStripeCardOrderZipCodeConfig?) {
        // Null data hides the row but leaves any earlier stored code in place.
        if (data == null) {
            isVisible = false
            return
        }
        setOrderZipCode(data.postalCode)
    }

    fun setOrderZipCode(postalCode: String?) {
        // Null, empty or blank codes clear the stored value and hide the row, so a later tap sends
        // nothing.
        if (postalCode.isNullOrBlank()) {
            currentPostalCode = null
            isVisible = false
            return
        }
        currentPostalCode = postalCode
        isVisible = true
        // The code is inserted into a formatted string resource.
        viewBinding.tvOrderZipCode.text = context.getString(
            R.string.payment_stripe_add_card_order_zip_code_label,
            postalCode,
        )
    }
}
