/*
 * Shows a remaining time in milliseconds as zero-padded hour, minute and second fields in a
 * vertically centered horizontal row.
 */
package com.ca.jalvabex.other.bottomview.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import ca.jalvabex.android.other.databinding.HomeReceiveCouponsCountdownViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.inflater

/**
 * 领券倒计时View
 */
class ReceiveCouponCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportLinearLayoutCompat<HomeReceiveCouponsCountdownViewBinding, Long?>(context, attrs, defStyleAttr) {

    /**
     * Millisecond lengths of an hour, a minute and a second, used to split the input.
     */
    companion object {
        private const val HOUR = 60 * 60 * 1000L

        private const val MINUTE = 60 * 1000L

        private const val SECOND = 1000L
    }

    override fun createViewBinding(): HomeReceiveCouponsCountdownViewBinding {
        return HomeReceiveCouponsCountdownViewBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    override fun initData(data: Long?) {
        // Null or negative input hides the view; zero still shows 00:00:00.
        if (data == null || data < 0L) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        val totalTime = data
        // For example, 3,725,000 ms gives hour 1 with 125,000 left, then minute 2 with 5,000 left,
        // then second 5, shown as 01:02:05. Leftover milliseconds are dropped, and hours are not
        // capped at 24.
        val hour = (totalTime / HOUR).toInt()
        val totalTimeRemainder = totalTime - (hour * HOUR)
        val minute = (totalTimeRemainder / MINUTE).toInt()
        val totalTimeRemainder2 = totalTimeRemainder - (minute * MINUTE)
        val second = totalTimeRemainder2 / SECOND
        // Values below 10 get a leading zero; larger hours such as 120 are shown in full.
        viewBinding.tvHour.text = if (hour < 10) "0$hour" else "$hour"
        viewBinding.tvMinute.text = if (minute < 10) "0$minute" else "$minute"
        viewBinding.tvSecond.text = if (second < 10) "0$second" else "$second"
    }
}
