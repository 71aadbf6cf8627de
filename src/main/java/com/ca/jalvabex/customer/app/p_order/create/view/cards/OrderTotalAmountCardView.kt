/*
 * Shows the order total with its currency unit and an optional discount line, and hides itself
 * when neither a total nor a discount is present. initData is the only place that sets visibility
 * or text.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater

import com.ca.jalvabex.customer.databinding.OrderCreateTotalAmountCardLayoutBinding

/**
 * 合计卡片
 */
class OrderTotalAmountCardView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    KTXSupportConstraintLayout<OrderCreateTotalAmountCardLayoutBinding, OrderTotalAmountCardModel>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): OrderCreateTotalAmountCardLayoutBinding {
        return OrderCreateTotalAmountCardLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        // Padding is given in dp and converted to pixels, in left, top, right, bottom order: 16,
        // 9, 26, 15.
        setPadding(
            dp2px(16),
            dp2px(9),
            dp2px(26),
            dp2px(15),
        )
    }

    override fun initData(data: OrderTotalAmountCardModel?) {
        // viewData is non-null only when the total price or the discount text is non-blank. For
        // example, a blank total with a non-blank discount still shows the card.
        val viewData = if (
            data?.totalPrice.isNotNullOrEmptyOrBlank() ||
            data?.discountPriceDesc.isNotNullOrEmptyOrBlank()
        ) data else null
        if (viewData != null) {
            visibility = View.VISIBLE
            viewBinding.tvTotalAmountUnit.text = viewData.priceUnit
            // Every occurrence of the unit is removed from the total, because the unit has its own
            // text view. For example, "$12.50" with unit "$" shows "12.50".
            viewBinding.totalAmountTv.text = viewData.totalPrice?.replace(viewData.priceUnit ?: "", "")
            with(viewBinding.totalDiscountAmountTv) {
                if (viewData.discountPriceDesc.isNotNullOrEmptyOrBlank()) {
                    visibility = View.VISIBLE
                    text = viewData.discountPriceDesc
                } else {
                    visibility = View.GONE
                }
            }
            // Returning here skips the GONE at the end, which only applies when both values are
            // blank or the model is null.
            return
        }
        visibility = View.GONE
    }
}
