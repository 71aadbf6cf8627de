/*
 * Shows an order's pickup code and slot number side by side in a rounded grey box. initViews fixes
 * the layout, divider, background and one click handler. The click handler reads viewData at tap
 * time and passes its address, photos and guide image URL to the registered listener. initData
 * hides the whole view unless at least one of the two values is present. It also toggles each half
 * and the guide icon.
 */
package com.ca.jalvabex.android.orders.detail.views.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderStatusSlotInfoLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.order.detail.OrderSlotInfoBean

/**
 * 自提码和取餐格号
 * */
class OrderStatusSlotInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayout<OrderStatusSlotInfoLayoutBinding, OrderSlotInfoBean>(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Optional. Taps are dropped while it is null.
     */
    private var listener: OnGuideClickListener? = null

    fun setOnGuideClickListener(listener: OnGuideClickListener) {
        this.listener = listener
    }

    override fun createViewBinding(): OrderStatusSlotInfoLayoutBinding {
        return OrderStatusSlotInfoLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Padding is 6dp horizontal and 4dp vertical, converted to pixels through dp2px.
        setPadding(6.dp2px(), 4.dp2px(), 6.dp2px(), 4.dp2px())

        viewBinding.llPickupCodeSlot.run {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            // The divider is a 20dp-wide spacer drawn only between children. LinearLayout skips
            // GONE children, so no gap appears when one half is hidden.
            dividerDrawable = shapeDrawable { setSize(20.dp2px(), -1) }
        }

        onNoDoubleClickListener {
            viewData?.apply {
                // Reads the current viewData, so the callback reflects the most recent data rather
                // than the data present when the listener was set.
                listener?.onClickGuide(addressDisplayInfo, photos,openGuideImageUrl)
            }
        }

        background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            color = ContextCompat.getColor(context, R.color.common_color_F8F8F8)
            cornerRadius = 8f.dp2px()
        }
    }

    override fun initData(data: OrderSlotInfoBean?) {
        // Null data, or data where both pickupCode and slotNum fail the check, falls through to
        // the GONE branch below.
        data?.takeIf { data.pickupCode.isNotNullOrEmptyOrBlank() || data.slotNum.isNotNullOrEmptyOrBlank() }?.let {
            visibility = VISIBLE
            viewBinding.llPickupCode.visibility =
                if (it.pickupCode.isNotNullOrEmptyOrBlank()) VISIBLE else GONE
            viewBinding.tvPickupCode.text = it.pickupCode
            viewBinding.llSlot.visibility =
                if (it.slotNum.isNotNullOrEmptyOrBlank()) VISIBLE else GONE
            viewBinding.tvSlotNum.text = it.slotNum
            viewBinding.ivGuide.visibility = if (it.isDisplaySlotPrompt) VISIBLE else GONE
            // Clickability follows isDisplaySlotPrompt, so taps reach the guide listener only
            // while the guide icon is visible.
            isClickable = it.isDisplaySlotPrompt
        } ?: run { visibility = GONE }
    }


    fun interface OnGuideClickListener {

        /**
         * 点击导航引导返回
         *
         * @param address 取餐地址
         * @param picUrlList 餐柜图片地址
         */
        fun onClickGuide(address: String?,picUrlList: List<String>?,openGuideImageUrl:String?)
    }
}
