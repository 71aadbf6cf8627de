/*
 * Shows the info block of a restaurant landing page with a countdown to a given time and an
 * optional rule link. bindData measures the remaining milliseconds against the cached server time.
 * If time remains, it starts a one-second PursuitCountDownTimer that pushes each remaining value
 * into timeView; if not, it clears timeView. At most one timer is held in countDownTimer, and it
 * is cancelled before a new one starts and when the view is detached.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.cache.ApplicationMemory
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.PursuitRestaurantLandingInfoLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.jalvabex.utils.DateUtils

/**
 * @Description: 抢购商家landing页面Info信息页
 */
class PursuitRestaurantLandingInfoWidget : ConstraintLayout,
    CustomPursuitInfoView, DefaultLifecycleObserver {
    private lateinit var viewBinding: PursuitRestaurantLandingInfoLayoutBinding
    private var countDownTimer: PursuitCountDownTimer? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs ,0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        viewBinding =
            PursuitRestaurantLandingInfoLayoutBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        setBackgroundResource(R.mipmap.bg_pursuit_landing_info)
    }

    override fun bindData(timestamp: Long?, ruleLink: String?) {
        val currentTime = ApplicationMemory.getInstance().serverTimeStamp
        val thirteenTimeStamp = DateUtils.getThirteenTimeStamp(timestamp ?: 0L)
        // A null timestamp becomes 0L before going through DateUtils.getThirteenTimeStamp. If the
        // target comes to 1,000,060,000 and the server time is 1,000,000,000, pastTime is 60,000,
        // so the countdown runs for about sixty one-second ticks; zero or less takes the else
        // branch.
        val pastTime = thirteenTimeStamp - currentTime!!
        if (pastTime > 0) {
            startCountDownTimer(pastTime)
        } else {
            viewBinding.timeView.updateEmptyData()
        }

        viewBinding.apply {
            if (ruleLink.isNullOrEmptyOrBlank()){
                tvRule.visibility = GONE
                // This return leaves bindData itself, because apply is inline, so a blank link
                // hides tvRule and never sets its click listener.
                return
            }
            tvRule.visibility = VISIBLE
            tvRule.onNoDoubleClickListener {
                LinkSkipActivityManager
                    .skipActivity(
                        context,
                        ruleLink
                    )
            }
        }
    }

    private fun startCountDownTimer(pastTime: Long) {
        // The old timer is cancelled first, so calling bindData again never leaves two timers
        // writing to timeView.
        cancelCountDownTimer()
        countDownTimer = PursuitCountDownTimer(pastTime, TIME_INTERVAL)
        countDownTimer?.start()
    }

    private fun cancelCountDownTimer() {
        countDownTimer?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the ticks once the view is off screen, so they no longer update timeView.
        cancelCountDownTimer()
    }

    companion object {
        private const val TIME_INTERVAL = 1000L
    }

    /**
     * Declared inner so onTick can reach the outer viewBinding.
     */
    inner class PursuitCountDownTimer(producePastTime: Long, countDownInterval: Long) :
        CountDownTimer(producePastTime, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            viewBinding.timeView.updateData(millisUntilFinished)
        }

        override fun onFinish() {

        }
    }

}
