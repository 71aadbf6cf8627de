/*
 * Renders a single payment method as a list row. createViewBinding inflates the row layout into
 * this view, initViews gives it a background from a colour resource and 18dp of bottom padding,
 * and initData fills the name, description, discount, optional remark, optional random discount,
 * logo, selection icon and optional balance. The checkbox icon depends on the shared
 * selPaymentMethodItemViewModel, so the row must be rebound after the selection changes to show
 * the new state.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.app.ActivityCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.getInflater
import ca.jalvabex.android.common.HtmlCompatV2
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.databinding.PaymentItemPayListMethodBinding
import ca.jalvabex.android.payment.model.response.pay.PaymentMethodInfo

class PaymentMethodSingleAccountItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PaymentMethodBaseItemView<PaymentItemPayListMethodBinding, PaymentMethodInfo, PaymentMethodInfo>(context, attrs, defStyleAttr){

    override fun createViewBinding(): PaymentItemPayListMethodBinding {
        return PaymentItemPayListMethodBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        background = ActivityCompat.getDrawable(context, R.color.payment_color_FFFFFF)
        setPadding(0, 0, 0, 18.dp2px())
    }

    override fun initData(data: PaymentMethodInfo?) {
        // A null item returns without touching any view, so a reused row keeps whatever it showed
        // before.
        data?.let {
            viewBinding.apply {
                // The name, description and discount texts are set unconditionally, so null values
                // clear these fields instead of hiding them.
                paymentItemName.text = it.displayName

                paymentItemDesc.text = it.descLabel

                paymentItemDiscount.text = it.discountLabel

                // A blank remark such as "  " counts as absent here, and the view is hidden.
                if (it.additionalRemark.isNotNullOrEmptyOrBlank()){
                    paymentItemAdditionRemark.visibility = View.VISIBLE
                    paymentItemAdditionRemark.text = HtmlCompatV2.fromHtml(it.additionalRemark, 0)
                }else{
                    paymentItemAdditionRemark.visibility = View.GONE
                }

                // This check only rejects null or "", so a whitespace-only label like " " still
                // makes the random discount view visible.
                if (it.randomDiscountLabel.isNullOrEmpty()) {
                    paymentItemRandomDiscount.visibility = View.GONE
                } else {
                    paymentItemRandomDiscount.visibility = View.VISIBLE
                    paymentItemRandomDiscount.text = it.randomDiscountLabel
                }

                paymentItemLogo.load(it.icon)
                // Selection is decided by equals() against the view model's selected method; when
                // the view model is null the item is never equal to it, so the unselected icon is
                // shown.
                paymentItemCheckBox.setImageResource(if (it == selPaymentMethodItemViewModel?.selectPaymentMethod) paymentMethodSelectedIcon else paymentMethodUnSelectedIcon)

                if (it.balanceLabel.isNotNullOrEmptyOrBlank()){
                    paymentItemBalance.visibility = View.VISIBLE
                    paymentItemBalance.text = it.balanceLabel
                }else{
                    paymentItemBalance.visibility = View.GONE
                }
            }
        }
    }

}
