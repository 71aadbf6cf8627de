/*
 * Provides a white 30dp top-rounded strip that joins up the rounded top edge.
 * updateWithShippingTypeTabState shrinks it to 1 pixel while the shipping type tab bar is shown
 * and restores 30dp when the bar is hidden.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R

/**
 * Desc: 用来拼接圆角顶部
 *
 */
class TopSpaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    init {
        background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
            setCornerRadii(floatArrayOf(dp2px(30f).toFloat(), dp2px(30f).toFloat(), dp2px(30f).toFloat(), dp2px(30f).toFloat(), 0f, 0f, 0f, 0f))
        }
    }

    /**
     * 根据支持的配送方式tab展示和隐藏配送方式Tab时，用以调整间距
     */
    fun updateWithShippingTypeTabState(hasDisplayShippingTypeTabBar: Boolean) {
        visibility = View.VISIBLE
        // Writes to the existing layoutParams, so the view must already have a parent.
        layoutParams.height = if (hasDisplayShippingTypeTabBar) {
            1
        } else {
            dp2px(30)
        }
    }

}
