/*
 * Serves as an abstract base for order-detail status cards that bind a nullable OrderDetailBean.
 * It stores three click listeners: a red-packet top-up listener, an order-tracking listener and a
 * status-button listener. Each can be set through its setter or by assigning the public field
 * directly. Nothing in this class invokes them.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

import android.content.Context
import android.util.AttributeSet

import androidx.viewbinding.ViewBinding

import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat

import com.ca.jalvabex.model.order.detail.OrderDetailBean

abstract class OrderDetailStatusInfoBaseCardView<V : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<V, OrderDetailBean?>(context, attrs, defStyleAttr) {


    /**
     * This is null until it is set. Because it is a public var, callers may also assign it or
     * clear it directly.
     */
    var mOnTopUpRedPacketClickListener: OnTopUpRedPacketClickListener? = null

    var mTrackingStatusClickListener: OnTrackingStatusClickListener? = null

    var mOptBtnClickListener: OnStatusOptButtonClickListener? = null


    /**
     * 充值点击回调
     */
    fun setOnTopUpRedPacketClickListener(listener: OnTopUpRedPacketClickListener) {
        // A later call replaces the earlier listener, so only one listener is kept.
        this.mOnTopUpRedPacketClickListener = listener
    }

    /**
     * 跟踪订单状态点击事件回调
     */
    fun setOnTrackingStatusClickListener(listener: OnTrackingStatusClickListener) {
        // Replaces any tracking listener set earlier.
        this.mTrackingStatusClickListener = listener
    }


    /**
     * 底部状态按钮点击事件回调
     */
    fun setOnStatusOptButtonClickListener(listener: OnStatusOptButtonClickListener) {
        // Replaces any status-button listener set earlier.
        this.mOptBtnClickListener = listener
    }


}
