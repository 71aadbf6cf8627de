/*
 * Shared base for status cards of orders in progress, adding an UnPay countdown and a button
 * adapter. When the card is attached and the order status equals STATUS_ENUM_M5, it subtracts the
 * server timestamp from countdownTimeInterval. If time remains, it draws the text once and starts
 * a one-second CountDownTimer. Each tick goes to the abstract updateUnPayStatusString, and the
 * finish goes to mCountDownTimerListener. Detaching cancels the timer, and the timer reaches the
 * view only through a weak reference.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.viewbinding.ViewBinding
import ca.jalvabex.android.order.R
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import com.ca.jalvabex.android.orders.detail.views.adapters.StatusBtnAdapter
import com.ca.jalvabex.model.order.common.OrderStatusEnums
import com.ca.jalvabex.model.order.detail.OrderDetailBean
import com.ca.jalvabex.model.order.detail.OrderDetailStatusOptButton
import java.lang.ref.WeakReference

/**
 * 正在进行中的-状态卡片
 */
abstract class OrderDetailProcessingStatusCardView<V: ViewBinding> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OrderDetailStatusInfoBaseCardView<V>(context, attrs, defStyleAttr) {

    /**
     * Set directly or through setOnNavigationClickListener; only the setter uses it here.
     */
    var mNavigationClickListener: OnNavigationClickListener? = null
    /**
     * Holds only the latest timer; startUnPayCountDownTimer overwrites it without cancelling the
     * previous one.
     */
    private var mUnPayCountDownTimer: UnPayCountDownTimer? = null
    var mCountDownTimerListener: OnCountDownTimerListener? = null

    fun setOnNavigationClickListener(listener: OnNavigationClickListener) {
        this.mNavigationClickListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val orderDetailBean = viewData as? OrderDetailBean
        if (orderDetailBean != null && orderDetailBean.getStatus() == OrderStatusEnums.STATUS_ENUM_M5.value) {
            // A missing interval becomes 0, which makes the difference negative, so no timer
            // starts.
            val countdownTimeInterval = orderDetailBean.orderStatusInfo?.countdownTimeInterval ?: 0L
            val time = countdownTimeInterval - ApplicationMemory.getInstance().serverTimeStamp
            if (time > 0) {
                // Cancels any timer left from an earlier attach, so that two timers never update
                // the same text.
                stopUnPayCountDownTimer()
                // Draws the text right away instead of waiting for the first tick.
                updateUnPayStatusString(time)
                startUnPayCountDownTimer(time)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopUnPayCountDownTimer()
    }

    protected fun stopUnPayCountDownTimer() {
        mUnPayCountDownTimer?.cancel()
    }

    protected fun startUnPayCountDownTimer(time: Long) {
        // Guards direct callers from subclasses; a non-positive time starts nothing.
        if (time <= 0) {
            return
        }
        // Ticks every 1000 ms until time runs out; callers should stop the old timer first.
        mUnPayCountDownTimer = UnPayCountDownTimer(this, time, 1000L)
        mUnPayCountDownTimer?.start()
    }

    fun setOnCountDownTimerListener(listener: OnCountDownTimerListener) {
        this.mCountDownTimerListener = listener
    }

    private fun onUnPayCountDownTick(time: Long) {
        updateUnPayStatusString(time)
    }

    private fun onUnPayCountDownFinish() {
        mCountDownTimerListener?.onFinish()
    }

    abstract fun updateUnPayStatusString(time: Long)

    /**
     * Formats milliseconds as zero-padded mm:ss inside a string resource, then runs the result
     * through the HTML helper. For example, 125000 gives 2 minutes and 5 seconds, so "02:05".
     * Minutes are not capped at 59, so 3700000 gives "61:40".
     */
    fun getOrderUnPayCountDownDesc(time: Long): CharSequence {
        val minutes = if (time <= 0) {
            0
        } else {
            (time / 60000).toInt()
        }
        val seconds = if (time <= 0) {
            0
        } else {
            (time % 60000 / 1000).toInt()
        }
        val strFormat = String.format(context.getString(R.string.order_list_item_countdown_regex),
                "${if (minutes < 10) "0$minutes" else minutes}:${if (seconds < 10) "0$seconds" else seconds}")
        return strFormat.getFTHtmlFormatValue()
    }

    /**
     * 底部按钮Adapter
     */
    fun getOptionButtonAdapter(): StatusBtnAdapter {
        val adapter = StatusBtnAdapter(context, mutableListOf())
        adapter.setOnItemClickListener { adapter, view, position ->
            adapter?.data?.getOrNull(position)?.let {
                // Only OrderDetailStatusOptButton items are forwarded. The enabled flag is the
                // inverse of isDisableStyle, and a null title is sent as "".
                if (it is OrderDetailStatusOptButton) {
                    mOptBtnClickListener?.onBtnClick(it.actionType, !it.isDisableStyle, it.title?: "")
                }
            }
        }
        return adapter
    }

    private class UnPayCountDownTimer(
        mActivity: OrderDetailProcessingStatusCardView<*>,
        time: Long,
        timeInterVal: Long
    ) :
        CountDownTimer(time, timeInterVal) {
        /**
         * The weak reference stops pending timer messages from keeping a detached view alive; once
         * the view is collected, ticks and the finish are dropped.
         */
        private val weakView: WeakReference<OrderDetailProcessingStatusCardView<*>> = WeakReference(mActivity)

        override fun onTick(millisUntilFinished: Long) {
            val mActivity: OrderDetailProcessingStatusCardView<*>? = weakView.get()
            mActivity?.onUnPayCountDownTick(millisUntilFinished)
        }

        override fun onFinish() {
            weakView.get()?.onUnPayCountDownFinish()
        }
    }

    interface OnCountDownTimerListener {
        fun onFinish()
    }
}
