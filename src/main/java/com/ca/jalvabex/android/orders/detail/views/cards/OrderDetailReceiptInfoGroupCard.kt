/*
 * Shows one of two receipt-info child cards for an order's detail page and hides the whole group
 * when no order data is given. initData makes this view visible, then picks the child by the
 * order's shipping type: it hides one child and fills the other. The regular receipt card gets the
 * whole bean, while the other card gets only its receiptInfo. A store-title click block can be
 * passed through to the regular card.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View

import ca.jalvabex.android.order.databinding.OrderDetailReceiptInfoGroupCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportFrameLayout
import ca.jalvabex.common.ktx.getInflater

import com.ca.jalvabex.model.order.detail.OrderDetailBean

class OrderDetailReceiptInfoGroupCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportFrameLayout<OrderDetailReceiptInfoGroupCardLayoutBinding, OrderDetailBean>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Nothing to set up beyond the inflated layout.
     */
    override fun initViews() {
    }

    override fun createViewBinding() =
        OrderDetailReceiptInfoGroupCardLayoutBinding.inflate(context.getInflater(), this)


    override fun initData(data: OrderDetailBean?) {
        if (data != null) {
            visibility = View.VISIBLE
            // Shipping types 0, 1, 2, 12, 13 and 30 go to the regular card, so type 12 fills the
            // regular card and hides the other. Any other value, such as 5, hides the regular card
            // and fills the other one.
            if (isDisplayNormalReceiptCard(data)) {
                viewBinding.orderDetailErrandReceiptInfoCard.visibility = View.GONE
                viewBinding.orderDetailReceiptInfoCard.updateViewWithData(data)
            } else {
                viewBinding.orderDetailReceiptInfoCard.visibility = View.GONE
                viewBinding.orderDetailErrandReceiptInfoCard.updateViewWithData(data.receiptInfo)
            }
        } else {
            visibility = View.GONE
        }
    }


    /**
     * 是否显示常规的订单详情的小票信息
     * true:常规订单详情的小票信息
     * false：帮帮类型的订单详情的小票信息
     */
    private fun isDisplayNormalReceiptCard(data: OrderDetailBean) =
        data.getShippingType() == 1
                || data.getShippingType() == 2
                || data.getShippingType() == 0
                || data.getShippingType() == 12
                || data.getShippingType() == 13
                || data.getShippingType() == 30


    /**
     * The block goes only to the regular receipt card, so the other card gets no store-title
     * handler from here.
     */
    fun setOnStoreTitleClickBlock(block: () -> Unit){
        viewBinding.orderDetailReceiptInfoCard.setOnStoreTitleClickBlock(block)
    }

}
