/*
 * Shows a remaining time, given in milliseconds, as two-digit minute and second fields in a
 * horizontal row. The layout is inflated into this LinearLayout once at construction, and each
 * updateData call rewrites both text fields.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.widget.time

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.ca.jalvabex.customer.databinding.PursuitRestaurantCountTimeLayoutBinding

/**
 *
 * 水平样式的计时器
 */
class PursuitRestaurantHorizontalTimeView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attr, defStyle) {

    /**
     * Runs before the later viewBinding declaration, which is harmless because a lateinit property
     * has no initializer to overwrite the value set here.
     */
    init {
        initView()
    }

    private lateinit var viewBinding: PursuitRestaurantCountTimeLayoutBinding

    private fun initView() {
        viewBinding =
            PursuitRestaurantCountTimeLayoutBinding.inflate(LayoutInflater.from(context), this)
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
    }

    /**
     * 更新数据
     */
    fun updateData(time: Long) {
        // Zero or negative time returns early, so the fields keep whatever they showed before.
        if (time <= 0L) {
            return
        }
        // For 3,725,000 ms: hour 1, remainder 125,000, minute 2, second 5, shown as "02" and "05";
        // the hour is subtracted but never displayed.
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

    companion object {
        private const val HOUR = 60 * 60 * 1000L
        private const val MINUTE = 60 * 1000L
        private const val SECOND = 1000L
    }

}
