/*
 * Draws a payment method that cannot be chosen: its name, the reason it is disabled as the
 * description, its icon, and an optional balance line. Unlike the card row, it sets no click
 * handlers and no check mark, so the selection and listener held by the base class are not read
 * here.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.app.ActivityCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.getInflater
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.databinding.PaymentItemPayListDisableBinding
import ca.jalvabex.android.payment.model.response.pay.PaymentMethodInfo

class PaymentMethodDisableItemView : PaymentMethodBaseItemView<PaymentItemPayListDisableBinding, PaymentMethodInfo, PaymentMethodInfo> {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    override fun createViewBinding(): PaymentItemPayListDisableBinding {
        return PaymentItemPayListDisableBinding.inflate(context.getInflater(),this)
    }

    override fun initViews() {
        background = ActivityCompat.getDrawable(context, R.color.payment_color_FFFFFF)
        setPadding(0, 0, 0, 18.dp2px())
    }

    override fun initData(data: PaymentMethodInfo?) {
        // Null data leaves the views unchanged.
        data?.takeIf { true }?.run {
            viewBinding.apply {
                paymentItemName.text = data.displayName
                paymentItemDesc.text = data.disableReason
                paymentItemLogo.load(data.icon)
                // The balance row is hidden unless the label passes the non-blank check, so an
                // item without a balance takes no space.
                if (data.balanceLabel.isNotNullOrEmptyOrBlank()) {
                    paymentItemBalance.text = data.balanceLabel
                    paymentItemBalance.visibility = View.VISIBLE
                } else {
                    paymentItemBalance.visibility = View.GONE
                }
            }
        }
    }
}
