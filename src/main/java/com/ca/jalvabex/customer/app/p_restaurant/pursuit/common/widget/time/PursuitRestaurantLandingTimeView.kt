/*
 * Shows remaining milliseconds as two-digit minutes and seconds, like the horizontal timer, but
 * with its own background drawable and uneven side padding; the class is open for subclassing.
 * Construction inflates the layout and applies the styling once. After that, updateData refreshes
 * the fields for a positive time, and updateEmptyData sets both fields to "00".
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.widget.time

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import ca.jalvabex.android.common.dp2px

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.PursuitRestaurantLandingCountTimeLayoutBinding

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding

/**
 *
 * 水平样式的计时器
 */
open class PursuitRestaurantLandingTimeView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attr, defStyle) {

    init {
        initView()
    }

    private lateinit var viewBinding: PursuitRestaurantLandingCountTimeLayoutBinding

    private fun initView() {
        viewBinding =
            PursuitRestaurantLandingCountTimeLayoutBinding.inflate(
                LayoutInflater.from(context),
                this
            )
        // Background and the 17 dp left and 11 dp right padding are set in code after the
        // superclass constructor, so any matching values from XML attributes are replaced.
        backgroundResource = R.drawable.bg_pursuit_landing_count_down
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        leftPadding = 17.dp2px()
        rightPadding = 11.dp2px()
    }

    /**
     * 更新数据
     */
    fun updateData(time: Long) {
        // Non-positive time leaves the previous text in place; updateEmptyData is the way to show
        // zeros.
        if (time <= 0L) {
            return
        }
        // The split matches the horizontal timer: 59,000 ms gives hour 0, minute 0, second 59,
        // shown as "00" and "59"; hours are dropped from the display.
        val hour = (time / HOUR).toInt()
        val hourRest = (time - hour * HOUR)
        val minute = (hourRest / MINUTE).toInt()
        val second = ((time - hour * HOUR - minute * MINUTE) / SECOND).toInt()
        viewBinding.minuteTv.text = if (minute < 10) {
            "0$minute"
        } else {
            "${minute}"
        }
        viewBinding.secondTv.text = if (second < 10) {
            "0$second"
        } else {
            "${second}"
        }
    }

    /**
     * Writes "00" into both fields, which covers the case that updateData skips.
     */
    fun updateEmptyData() {
        viewBinding.minuteTv.text = ZERO
        viewBinding.secondTv.text = ZERO
    }


    companion object {
        private const val HOUR = 60 * 60 * 1000L
        private const val MINUTE = 60 * 1000L
        private const val SECOND = 1000L
        private const val ZERO = "00"
    }

}
