/*
 * Order-creation card that shows a shared-delivery prompt. It inflates its own binding with itself
 * as the parent. Given an entity, it shows that entity's icon and description. Given null, it
 * hides itself.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View

import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.getInflater

import com.ca.jalvabex.customer.databinding.OrderCreateShareDeliveryPromptCardLayoutBinding
import com.ca.jalvabex.model.order.create.PreOrderSharedDeliveryEntity

/** 与更多人分享外卖*/
@Deprecated("deprecated ")
class OrderShareDeliveryPromptCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<OrderCreateShareDeliveryPromptCardLayoutBinding, PreOrderSharedDeliveryEntity>(
    context, attrs, defStyleAttr
) {

    override fun createViewBinding(): OrderCreateShareDeliveryPromptCardLayoutBinding {
        return OrderCreateShareDeliveryPromptCardLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        /*暂只有展示作用*/
    }

    /**
     * Null data sets the card to GONE so it takes no layout space. Non-null data makes it visible
     * before its thumbnail and text are filled.
     */
    override fun initData(data: PreOrderSharedDeliveryEntity?) {
        if (data != null) {
            visibility = View.VISIBLE
            viewBinding.confirmOrderSharedDeliveryIcon.loadThumbnail(data.icon)
            viewBinding.confirmOrderSharedDeliveryDesc.setText(data.desc)
        } else {
            visibility = View.GONE
        }
    }
}
