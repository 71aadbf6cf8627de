/*
 * Card that shows an order's after-sales entry: a title, a description and a progress text taken
 * from the bean's link field. createViewBinding inflates the layout into this view, and initViews
 * sets the padding and the white background. initData fills the texts, or hides the whole card
 * when the bean is null.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailAfterSalesCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.model.order.detail.OrderDetailAfterSalesCardBean

class OrderDetailAfterSalesCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderDetailAfterSalesCardLayoutBinding, OrderDetailAfterSalesCardBean>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding(): OrderDetailAfterSalesCardLayoutBinding {
        return OrderDetailAfterSalesCardLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        // Padding is 12 dp on the left, 14 dp on top, 9 dp on the right and 12 dp at the bottom.
        setPadding(dp2px(12), dp2px(14), dp2px(9), dp2px(12))
        setBackgroundResource(R.drawable.resources_common_white_6_shape)
    }

    override fun initData(data: OrderDetailAfterSalesCardBean?) {
        // A non-null bean also restores visibility, so a card hidden by an earlier null bean
        // appears again.
        data?.let {
            this.visibility = View.VISIBLE
            this.viewBinding.afterSalesDesc.text = it.desc
            this.viewBinding.afterSalesTitle.text = it.title
            this.viewBinding.afterSalesProgress.text = it.link
        } ?: run {
            this.visibility = View.GONE
        }
    }
}
