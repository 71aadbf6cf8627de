/*
 * Shows an errand order's receipt section as a white card with rounded corners, holding a title, a
 * product list and an itemized expense view. initViews styles the container, and initData either
 * fills all three child views from one receipt model or hides the whole card.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

import android.content.Context
import android.util.AttributeSet
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailErrandReceiptInfoCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.order.detail.OrderDetailReceiptInfoModel

class OrderDetailErrandReceiptInfoCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportLinearLayoutCompat<OrderDetailErrandReceiptInfoCardLayoutBinding, OrderDetailReceiptInfoModel>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding() =
        OrderDetailErrandReceiptInfoCardLayoutBinding.inflate(context.inflater, this)

    override fun initViews() {
        background = shapeDrawable {
            cornerRadius = dp2px(6.toFloat())
            color = context.getCompatColor(R.color.common_color_FFFFFF)
        }
        // Only the bottom gets padding, 14dp converted to pixels; the top and sides stay at zero.
        setPadding(0, 0, 0, dp2px(14))
        orientation = VERTICAL
    }

    override fun initData(data: OrderDetailReceiptInfoModel?) {
        if (data != null) {
            visibility = VISIBLE
            viewBinding.tvTitle.text = data.title
            viewBinding.orderProductListView.updateViewData(data.contents)
            viewBinding.orderItemizedExpensesView.updateViewWithData(data)
        } else {
            // A null model sets the card to GONE, so it takes no space in the layout.
            visibility = GONE
        }
    }

}
