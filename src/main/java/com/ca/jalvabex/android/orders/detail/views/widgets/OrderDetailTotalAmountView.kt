/*
 * Total amount row that shows the order total and, when a discount is present, a saved-amount line
 * built from a formatted string resource. The whole view is hidden when the total is missing or
 * blank.
 */
package com.ca.jalvabex.android.orders.detail.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailTotalAmountViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater

class OrderDetailTotalAmountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderDetailTotalAmountViewLayoutBinding, OrderDetailTotalAmountViewModel>(
    context, attrs, defStyleAttr
) {
    override fun createViewBinding() =
        OrderDetailTotalAmountViewLayoutBinding.inflate(context.getInflater(), this)

    override fun initViews() {
        // Padding is 12dp left and right and 14dp on top, with none at the bottom.
        setPadding(12.dp2px(), 14.dp2px(), 12.dp2px(), 0)
    }

    override fun initData(data: OrderDetailTotalAmountViewModel?) {
        data?.takeIf {
            it.totalPrice.isNotNullOrEmptyOrBlank()
        }?.let {
            viewBinding.tvTotalPrice.text = it.totalPrice
            // The saved text is formatted even when discountsPrice is blank and is then hidden by
            // the next step. For example, totalPrice 20.00 with an empty discountsPrice shows only
            // the total.
            viewBinding.tvTotalSavedTitle.text =
                viewBinding.tvTotalSavedTitle.context.getString(R.string.order_detail_total_price_saved, it.discountsPrice)
            viewBinding.tvTotalSavedTitle.visibility = if (it.discountsPrice.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
            visibility = View.VISIBLE
        } ?: let {
            visibility = View.GONE
        }
    }
}
