/*
 * Displays the order remark card and feeds its text into the create-order request. initData shows
 * the entity's default_remark, or hides the card when there is no entity. A tap hands the bound
 * entity to OnOrderRemarkClickListener, and toRequest copies whatever text the card currently
 * displays.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.updatePadding
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnOrderRemarkClickListener
import com.ca.jalvabex.customer.databinding.OrderCreateRemarkCardLayoutBinding
import com.ca.jalvabex.model.order.create.PreOrderRemarkInfoEntity
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

/**
 * 备注卡片
 */
class OrderRemarkCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderCreateRemarkCardLayoutBinding, PreOrderRemarkInfoEntity>(
    context,
    attrs,
    defStyleAttr
), IOrderRequestCreator {

    /**
     * Set through setOnOrderRemarkClickListener; until then taps are ignored.
     */
    private var mCardViewClickListener: OnOrderRemarkClickListener? = null

    fun setOnOrderRemarkClickListener(listener: OnOrderRemarkClickListener) {
        mCardViewClickListener = listener
    }

    override fun createViewBinding(): OrderCreateRemarkCardLayoutBinding {
        return OrderCreateRemarkCardLayoutBinding.inflate(getInflater(context), this)
    }

    override fun initViews() {
        onNoDoubleClickListener {
            // With no entity bound the tap does nothing.
            viewData?.let {
                mCardViewClickListener?.onRemarkClick(it)
            }
        }
        updatePadding(left = dp2px(16), right = dp2px(12), top = dp2px(8), bottom = dp2px(8))
    }

    override fun initData(data: PreOrderRemarkInfoEntity?) {
        data?.apply {
            viewBinding.descTv.text = default_remark
            visibility = View.VISIBLE
        } ?: run {
            visibility = View.GONE
        }
    }

    /**
     * Visibility serves as the has-data flag: a hidden card adds no remark, and a visible one
     * sends descTv's displayed text rather than the entity field, for any shippingType.
     */
    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        if (visibility == View.VISIBLE) {
            request.userRemark(viewBinding.descTv.text.toString())
        }
    }
}
