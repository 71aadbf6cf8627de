/*
 * Displays a payment countdown as separate hour, minute and second text fields. initData takes a
 * target time in milliseconds, subtracts the value from getRealTimestamp and starts an inner
 * CountDownTimer for the remainder; each one-second tick passes the remaining milliseconds to
 * updateTime, which splits and zero-pads them. Only one timer is held at a time, because starting
 * a new one cancels the previous one first, and passing null or detaching from the window also
 * cancels it. When the timer finishes, the block registered through setCountDownTimerFinishBlock
 * runs.
 */
package com.ca.jalvabex.android.orders.create.view.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import ca.jalvabex.android.order.databinding.OrderPayCountDownViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout
import ca.jalvabex.common.cache.ApplicationMemory

class OrderPayCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportLinearLayout<OrderPayCountDownViewLayoutBinding, Long>(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * All durations are in milliseconds, and TIME_INTERVAL is the tick period of one second.
     */
    companion object {
        const val TIME_INTERVAL = 1000L
        const val SECOND = 1000L
        const val MINUTE = 60 * SECOND
        const val HOUR = 60 * MINUTE
    }

    private var countDownTimer: OrderPayCountDownTimer? = null
    private var block: (() -> Unit)? = null

    override fun createViewBinding(): OrderPayCountDownViewLayoutBinding {
        return OrderPayCountDownViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        this.orientation = LinearLayout.HORIZONTAL
        this.gravity = Gravity.CENTER_VERTICAL
    }

    override fun initData(data: Long?) {
        if (data != null) {
            data.let {
                this.visibility = View.VISIBLE
                val now = getRealTimestamp()
                val difference = it - now
                // If the target is already reached or passed, no timer is started and the fields
                // keep whatever they showed before.
                if (difference > 0) {
                    startCountTimer(difference)
                }
            }
        } else {
            cancelCountDownTimer()
            this.visibility = View.GONE
        }
    }

    fun getRealTimestamp(): Long {
        // Multiplies ApplicationMemory's timeDifference by 1000 so that it can be compared with
        // the millisecond target in initData.
        return ApplicationMemory.getInstance().timeDifference.toLong() * 1000
    }

    private fun startCountTimer(diffTime: Long) {
        cancelCountDownTimer()
        countDownTimer = OrderPayCountDownTimer(diffTime, TIME_INTERVAL)
        countDownTimer?.start()
    }

    private fun cancelCountDownTimer() {
        countDownTimer?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the ticks once the view leaves the window, so the timer does not go on updating a
        // detached view.
        cancelCountDownTimer()
    }

    private fun updateTime(timeStamp: Long) {
        if (timeStamp <= 0) {
            return
        }
        // For example, 3,725,000 ms gives hour 1, then minute 2 (120,000 of the remaining 125,000
        // ms) and second 5, shown as 01:02:05. Hours of 100 or more print all their digits.
        val hour: Int = (timeStamp / HOUR).toInt()
        val minute: Int = ((timeStamp - hour * HOUR) / MINUTE).toInt()
        val second: Int = ((timeStamp - hour * HOUR - minute * MINUTE) / SECOND).toInt()
        return updateTime(
            if (hour < 10) "0$hour" else hour.toString(),
            if (minute < 10) "0$minute" else minute.toString(),
            if (second < 10) "0$second" else second.toString()
        )
    }

    private fun updateTime(hour: String, minute: String, second: String) {
        viewBinding.apply {
            hourTv.text = hour
            minuteTv.text = minute
            secondTv.text = second
        }
    }

    fun setCountDownTimerFinishBlock(block: (() -> Unit)?) {
        this.block = block
    }

    private inner class OrderPayCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            val time: Long = millisUntilFinished
            updateTime(time)
        }

        override fun onFinish() {
            block?.invoke()
        }
    }
}
