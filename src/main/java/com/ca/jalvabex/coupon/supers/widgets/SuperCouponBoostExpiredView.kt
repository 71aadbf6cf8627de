/*
 * Shows one of three things: a plain guide text, a plain validity text, or a live countdown to a
 * coupon end time with the formatted time highlighted in red. setCouponExpired picks the mode from
 * the coupon's validity info. In countdown mode it stores the end time in countDownEndTime, and
 * startCountDown runs a one-second CountDownTimer that rewrites the text on each tick through
 * getCountdownTxt. The detach listener cancels the timer, and the attach listener restarts it from
 * the stored end time. Both public setters cancel and clear any running timer before changing the
 * text.
 */
package com.ca.jalvabex.coupon.supers.widgets

import android.content.Context
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.coupon.R
import ca.jalvabex.common.ktx.formatTime
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ui.R as uicomR
import com.ca.jalvabex.model.coupon.Coupon
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

/**
 * boost优惠券有效期的view，倒计时展示剩余时间
 */
class SuperCouponBoostExpiredView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * A non-null timer marks countdown mode, and the attach listener relies on that to decide
     * whether to restart.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Absolute end time in epoch milliseconds, parsed from the coupon content, and used only while
     * countDownTimer is set.
     */
    private var countDownEndTime: Long = 0L

    /**
     * The timer is cancelled while the view is detached. On attach a new timer is started for the
     * time that is left until the end time.
     */
    init {
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // With no timer the view is not counting down, so its plain text is left
                // untouched.
                val timer = countDownTimer ?: return
                timer.cancel()
                // Example: an end time 90000 ms after now gives a remaining value of 90000 and a
                // fresh 90-second timer.
                val remaining = countDownEndTime - System.currentTimeMillis()
                if (remaining <= 0) {
                    countDownTimer = null
                    getCountdownTxt(0)
                } else {
                    startCountDown(remaining)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                countDownTimer?.cancel()
            }

        })
    }

    fun setInviteGuide(guide: String) {
        countDownTimer?.cancel()
        countDownTimer = null
        setTextColor(context.getColor(R.color.common_color_999999))
        text = guide
    }

    fun setCouponExpired(coupon: Coupon?) {
        countDownTimer?.cancel()
        countDownTimer = null
        val couponExpired = coupon?.validityTimeContentColor
        if (couponExpired == null || couponExpired.isCouponOverdue()) {
            // 无有效期信息或已过期
            getCountdownTxt(0)
            return
        }

        if (!couponExpired.isCountDownTime()) {
            // Validity info that is not a countdown is shown as its raw content.
            text = couponExpired.content ?: ""
            return
        }

        // The content must hold the end time in milliseconds; non-numeric content parses to 0,
        // which lies in the past and shows a zero countdown.
        countDownEndTime = couponExpired.content?.toLongOrNull() ?: 0L
        val expiredCouponTimeInSecond = countDownEndTime - System.currentTimeMillis()
        if (expiredCouponTimeInSecond <= 0) {
            getCountdownTxt(0)
            return
        }
        startCountDown(expiredCouponTimeInSecond)
    }

    private fun startCountDown(millisInFuture: Long) {
        // Ticks every 1000 ms; onFinish draws zero so the text does not stay on the last tick's
        // value.
        countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                getCountdownTxt(millisUntilFinished)
            }

            override fun onFinish() {
                getCountdownTxt(0)
            }
        }
        countDownTimer?.start()
    }

    // 设置带高亮时间的倒计时文案，并返回纯文本
    private fun getCountdownTxt(expired: Long): String = with(context) {
        val formattedTime = formatTime(expired)
        text = getString(R.string.ui_super_coupon_count_down, formattedTime)
        val countdownStr = getString(R.string.ui_super_coupon_count_down, formattedTime)
        // The red span covers the place where the formatted time appears inside the filled-in
        // string.
        val countTimeStartIndex = countdownStr.indexOf(formattedTime)
        val countTimeEndIndex = (countTimeStartIndex + formattedTime.length)

        with(SpannableStringBuilder(countdownStr)) {
            val countTimeSpan = ForegroundColorSpan(getCompatColor(uicomR.color.common_color_FE3333))
            setSpan(countTimeSpan, countTimeStartIndex, countTimeEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            text = this
        }

        // The returned plain string is built from the common UI string resource; the callers in
        // this view ignore it.
        getString(uicomR.string.ui_super_coupon_count_down, formattedTime)
    }
}
