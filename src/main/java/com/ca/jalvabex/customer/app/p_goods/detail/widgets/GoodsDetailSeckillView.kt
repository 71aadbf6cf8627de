/*
 * Shows a flash-sale countdown to an end timestamp as zero-padded hours, minutes and seconds,
 * ticking once a second. initData takes the end time in epoch milliseconds, registers the view
 * with its lifecycle owner and starts a timer. The timer stops on ON_STOP and on window detach and
 * restarts from the stored end time on ON_RESUME, so time spent in the background is skipped
 * rather than counted down. When the timer finishes, the display shows all zeros.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout
import ca.jalvabex.common.ktx.getInflater

import com.ca.jalvabex.customer.databinding.FanDealsGoodDetailSeckillLayoutBinding

class GoodsDetailSeckillView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportLinearLayout<FanDealsGoodDetailSeckillLayoutBinding, Long>(
    context, attrs, defStyleAttr
), LifecycleEventObserver {

    private var countDownTimer: FanDealsGoodsDetailSeckillDownTimer? = null
    /**
     * Kept so a resume can rebuild the timer from the same deadline.
     */
    private var endTime: Long? = null

    override fun createViewBinding(): FanDealsGoodDetailSeckillLayoutBinding =
        FanDealsGoodDetailSeckillLayoutBinding.inflate(context.getInflater(), this)

    override fun initViews() {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * A null end time does nothing: no observer is added and no timer starts.
     */
    override fun initData(data: Long?) {
        data?.let { endTime ->
            lifecycleOwner?.lifecycle?.addObserver(this)
            startCountDownTimer(endTime)
        }
    }

    /**
     * Remaining time is end minus now, e.g. an end 90,000 ms ahead starts a 90-second timer. If
     * the end has already passed, nothing is started or cancelled, and the digits keep whatever
     * they last showed.
     */
    private fun startCountDownTimer(end: Long?) {
        endTime = end
        val left = (end ?: 0L) - System.currentTimeMillis()
        if (left > 0) {
            cancelCountDownTimer()
            countDownTimer = FanDealsGoodsDetailSeckillDownTimer(left, 1000L)
            countDownTimer?.start()
        }
    }

    private fun cancelCountDownTimer() {
        countDownTimer?.cancel()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                startCountDownTimer(endTime)
            }
            Lifecycle.Event.ON_STOP -> {
                cancelCountDownTimer()
            }
            else -> {}
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelCountDownTimer()
        lifecycleOwner?.lifecycle?.removeObserver(this)
    }

    /**
     * Splits the remainder into fields, e.g. 3,725,000 ms gives 1 h, 2 min, 5 s and shows "01",
     * "02", "05". Hours are not wrapped at 24, so 100 hours shows "100".
     */
    private fun updateTimeInfo(millisUntilFinished: Long) {
        val hour = (millisUntilFinished / (60 * 60 * 1000)).toInt()
        val min = ((millisUntilFinished - (hour * (60 * 60 * 1000L))) / (60 * 1000)).toInt()
        val sec = ((millisUntilFinished - (hour * (60 * 60 * 1000L) + min * (60 * 1000L))) / 1000).toInt()
        val hourText =  if (hour < 10) {
            "0$hour"
        } else {
            "$hour"
        }
        val minText = if (min < 10) {
            "0$min"
        } else {
            "$min"
        }
        val secText = if (sec < 10) {
            "0$sec"
        } else {
            "$sec"
        }
        viewBinding.tvFanDealsHour.text = hourText
        viewBinding.tvFanDealsMinute.text = minText
        viewBinding.tvFanDealsSecond.text = secText
    }

    /**
     * An inner class, so each tick can write to this view's bindings.
     */
    inner class FanDealsGoodsDetailSeckillDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            updateTimeInfo(millisUntilFinished)
        }

        /**
         * The last onTick may fire with a second still left, so this forces the display to
         * 00:00:00.
         */
        override fun onFinish() {
            updateTimeInfo(0L)
        }
    }
}
