/*
 * Shows an order's slot or pickup-code information in a light-gray card with rounded corners and
 * 8dp padding. The slot details themselves are passed on to the inner llSlotInfo view. initData
 * shows the card only when the bean has a non-blank slot number or pickup code, and hides it
 * otherwise. Guide clicks from llSlotInfo are passed to whichever listener was last registered
 * through setOnGuideClickListener.
 */
package com.ca.jalvabex.android.orders.detail.views.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.databinding.OrderListStatusSlotInfoLayoutBinding
import ca.jalvabex.common.R
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.order.detail.OrderSlotInfoBean

/**
 * 订单列表页订单状态-取餐码取餐柜信息界面
 */
class OrderListStatusSlotInfoLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderListStatusSlotInfoLayoutBinding, OrderSlotInfoBean>(context, attrs, defStyleAttr) {

    /**
     * Stays null until setOnGuideClickListener is called, and the safe call below drops any guide
     * click made before then.
     */
    private var listener: OrderStatusSlotInfoLayout.OnGuideClickListener? = null

    fun setOnGuideClickListener(listener: OrderStatusSlotInfoLayout.OnGuideClickListener){
        this.listener = listener
    }

    override fun createViewBinding(): OrderListStatusSlotInfoLayoutBinding {
        return OrderListStatusSlotInfoLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        setPadding(8.dp2px(), 8.dp2px(), 8.dp2px(), 8.dp2px())
        background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            color = ContextCompat.getColor(context, R.color.common_color_FAFAFA)
            cornerRadius = 6f.dp2px()
        }
        // The inner view's padding and background are cleared so that only this card's padding and
        // rounded background are visible.
        viewBinding.llSlotInfo.run {
            setPadding(0, 0, 0, 0)
            background = null
            // The lambda reads the listener field each time it is clicked, so a listener set after
            // initViews still receives clicks.
            setOnGuideClickListener { code, photos, url ->
                this@OrderListStatusSlotInfoLayout.listener?.onClickGuide(code, photos, url)
            }
        }
    }

    override fun initData(data: OrderSlotInfoBean?) {
        // For example, slotNum null with pickupCode "A12" passes this check, while a null bean or
        // two blank values yields null and falls through to the GONE branch.
        if (data?.slotNum.isNotNullOrEmptyOrBlank() || data?.pickupCode.isNotNullOrEmptyOrBlank()) {
            data
        } else {
            null
        }?.apply {
            visibility = View.VISIBLE
            viewBinding.tvOrderSlotDesc.run {
                text = slotStatusDesc
                // The status description row is hidden on its own when its text is blank, even
                // while the slot data stays visible.
                visibility = if (slotStatusDesc.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
            }
            // The whole bean is handed to llSlotInfo, which renders the remaining slot fields.
            viewBinding.llSlotInfo.updateViewWithData(this)
        } ?: kotlin.run {
            visibility = View.GONE
        }
    }
}
