/*
 * Shows a live countdown to a stored end time in a marquee item's text view, updating a localized
 * "ends in" text every second. The timer is cancelled when the view leaves the window and rebuilt
 * from the stored end time when it returns.
 */
package com.ca.jalvabex.coupon.supers.adapter

import android.os.CountDownTimer
import android.view.View
import ca.jalvabex.android.coupon.R
import ca.jalvabex.common.ktx.formatTime
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.marquee.MarqueeMultiView

internal class TextViewHolder(
    val view: AppCompatTextView
) : MarqueeMultiView.ViewHolder(view) {

    var countDownTimer: CountDownTimer? = null

    /**
     * End time in epoch milliseconds, kept so a reattach can recompute the remaining time.
     */
    private var countdownEndTime: Long = 0L

    init {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Restarting resumes the timer from the time left until the stored end time.
                if (countDownTimer != null) {
                    startCountdown(countdownEndTime)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                // The cancelled timer stays referenced, which is what lets the attach listener
                // resume it.
                countDownTimer?.cancel()
            }
        })
    }

    fun startCountdown(endTime: Long) {
        // Cancelling first stops a reused holder from running two timers against one view.
        countDownTimer?.cancel()
        countdownEndTime = endTime
        // Remaining milliseconds: an end time 90,000 ms ahead gives a 90-second timer ticking
        // every 1000 ms.
        val fiveMinutesInMillis = endTime - System.currentTimeMillis()

        // A past end time shows the zero text and starts no new timer.
        if (fiveMinutesInMillis <= 0) {
            view.text = getCountdownTxt(END_TEXT)
            return
        }

        countDownTimer = object : CountDownTimer(fiveMinutesInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                view.text = getCountdownTxt(formatTime(millisUntilFinished))
            }

            override fun onFinish() {
                view.text = getCountdownTxt(END_TEXT)
            }
        }.also {
            it.start()
        }
    }

    private fun getCountdownTxt(timeStr: String): String {
        return view.context.getString(R.string.coupon_super_daily_boost_ends_in)
            .format(timeStr)
    }

    companion object {
        private const val END_TEXT = "00:00:00"
    }
}
