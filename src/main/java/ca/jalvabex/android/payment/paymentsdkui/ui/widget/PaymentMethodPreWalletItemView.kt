/*
 * Renders a pre-funded wallet payment row: name, description, discount, optional HTML remark,
 * logo, check icon, available balance and one sub-view per balance entry. initData fills all of
 * these, and updateAmountDesc rebuilds the balance entries on each call.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.app.ActivityCompat
import ca.jalvabex.android.common.HtmlCompatV2
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.inflater
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.databinding.PaymentItemPayListPreWalletBinding
import ca.jalvabex.android.payment.model.response.bind.PaymentWalletMethod
import ca.jalvabex.android.payment.model.response.pay.PaymentMethodInfo
import ca.jalvabex.android.widgets.image.ImageLoadView

/**
 * 用于预充值方式
 *
 */
class PaymentMethodPreWalletItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PaymentMethodBaseItemView<PaymentItemPayListPreWalletBinding, PaymentMethodInfo, PaymentMethodInfo>(
    context, attrs, defStyleAttr
) {
    override fun createViewBinding(): PaymentItemPayListPreWalletBinding {
        return PaymentItemPayListPreWalletBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        background = ActivityCompat.getDrawable(context, R.color.payment_color_FFFFFF)
        setPadding(0, 0, 0, 18.dp2px())
    }

    override fun initData(data: PaymentMethodInfo?) {
        data?.run {
            viewBinding.paymentItemName.text = displayName
            viewBinding.paymentItemDesc.text = descLabel
            viewBinding.paymentItemDiscount.text = discountLabel
            if (additionalRemark.isNotNullOrEmptyOrBlank()) {
                viewBinding.paymentItemAdditionRemark.visibility = View.VISIBLE
                viewBinding.paymentItemAdditionRemark.text = HtmlCompatV2.fromHtml(additionalRemark, 0)
            } else {
                viewBinding.paymentItemAdditionRemark.visibility = View.GONE
            }
            (viewBinding.paymentItemLogo as ImageLoadView).load(icon)
            // Selected when equal to the view model's method; a null view model means unselected.
            viewBinding.paymentItemCheckBox.setImageResource(
                if (this == selPaymentMethodItemViewModel?.selectPaymentMethod) {
                    paymentMethodSelectedIcon
                } else {
                    paymentMethodUnSelectedIcon
                }
            )
            // The balance row appears only when jalvabexPayDetail and its availBalance are present
            // and not blank; the safe call hides it when the detail is missing.
            if (jalvabexPayDetail?.availBalance.isNotNullOrEmptyOrBlank()) {
                viewBinding.paymentItemBalance.visibility = View.VISIBLE
                viewBinding.paymentItemBalance.text = jalvabexPayDetail?.availBalance
            } else {
                viewBinding.paymentItemBalance.visibility = View.GONE
            }
            // A null detail passes null here, which leaves the entry container empty after it is
            // cleared.
            updateAmountDesc(jalvabexPayDetail?.amountBalanceInfoList)
        }
    }

    private fun updateAmountDesc(dataList: List<PaymentWalletMethod.PaymentWalletAmountInfo>?) {
        // Clears first so that repeated binds do not stack old entries.
        viewBinding.llPaymentWalletDes.removeAllViews()
        // Null entries are skipped, and each remaining entry gets its own
        // PaymentMethodWalletAmountView, added in list order.
        dataList?.filterNotNull()?.forEach {
            val view = PaymentMethodWalletAmountView(context)
            view.updateViewWithData(it)
            viewBinding.llPaymentWalletDes.addView(view)
        }

    }

}
