/*
 * Shows the price section of an errand order as one white card with 12dp rounded corners. The card
 * stacks a charge card and a total-amount card from its inflated layout, with 1dp dividers between
 * them. initViews styles the container, and initData hands coupon and expense info to the charge
 * card and the total price to the total card.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandPreOrderData
import com.ca.jalvabex.customer.databinding.ErrandOrderPriceGroupCardViewLayoutBinding
import org.jetbrains.anko.horizontalPadding

@SuppressLint("CustomViewStyleable")
class ErrandOrderPriceGroupCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<ErrandOrderPriceGroupCardViewLayoutBinding, ErrandPreOrderData>(
    context,attrs,defStyleAttr
) {

    override fun createViewBinding(): ErrandOrderPriceGroupCardViewLayoutBinding {
        // The two-argument binding inflate adds the layout's views straight into this layout as
        // their parent.
        return ErrandOrderPriceGroupCardViewLayoutBinding.inflate(LayoutInflater.from(context),this)
    }

    override fun initViews() {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        horizontalPadding = dp2px(12)
        background = shapeDrawable {
            setColor(context.getCompatColor(R.color.common_color_FFFFFF))
            setCornerRadius(dp2px(12f))
        }
        // Dividers are drawn only between children, not before the first or after the last.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = shapeDrawable {
            setSize(ViewGroup.LayoutParams.MATCH_PARENT,dp2px(1))
            setColor(ContextCompat.getColor(context,R.color.common_color_FAFAFA))
        }
        viewBinding
    }

    override fun initData(data: ErrandPreOrderData?) {
        data?.apply {
            // Null data changes nothing, so the child cards keep whatever they showed before.
            viewBinding.errandChargeCardView.updateViewWithData(ErrandOrderChargeCardModel(couponInfo,expenseInfo))
            viewBinding.errandTotalAmountCardView.updateViewWithData(totalPrice)
        }
    }

    /**
     * Only the charge card receives the listener, through its coupon-click hook, so coupon taps
     * are the only events it gets.
     */
    fun setOnErrandOrderPriceGroupCardViewClickListener(listener: OnErrandOrderPriceGroupCardViewClickListener){
        viewBinding.errandChargeCardView.setOnCouponClickListener(listener)
    }
}
