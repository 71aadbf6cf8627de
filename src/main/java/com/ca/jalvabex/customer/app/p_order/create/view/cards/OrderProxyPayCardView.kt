/*
 * Shows the proxy payment hint card: a non-null PreOrderAgencyPayEntity makes it visible with its
 * title and message, and null hides it.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.common.base.view.blocks.KTXSupportRelativeLayout
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.customer.app.p_order.create.OrderProxyPaymentButtonType
import com.ca.jalvabex.customer.app.p_order.create.OrderProxyPaymentTrackUtils
import com.ca.jalvabex.customer.databinding.OrderCreateProxyPayCardViewLayoutBinding
import com.ca.jalvabex.model.order.create.PreOrderAgencyPayEntity

/**
 * 代付提示
 */
class OrderProxyPayCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportRelativeLayout<OrderCreateProxyPayCardViewLayoutBinding, PreOrderAgencyPayEntity>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding(): OrderCreateProxyPayCardViewLayoutBinding {
        return OrderCreateProxyPayCardViewLayoutBinding.inflate(getInflater(context), this)
    }

    /**
     * No view setup is needed; all content comes from initData.
     */
    override fun initViews() = Unit

    override fun initData(data: PreOrderAgencyPayEntity?) {
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        viewBinding.run {
            payAgencyTitleTv.text = data.title
            payAgencyLabelTv.text = data.message
        }

        // Logged on every bind with data, so each initData call with a non-null entity reports one
        // more button view, while a hidden card reports nothing.
        OrderProxyPaymentTrackUtils.friendPayButtonView(OrderProxyPaymentButtonType.CREATE_ORDER_PAGE_LIST_TYPE.type)
    }
}
