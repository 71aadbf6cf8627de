/*
 * Caps the measured height of a nested scroll view at a configurable, float-valued pixel height.
 */
package com.ca.jalvabex.customer.app.order.view

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

class MaxHeightScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * 最大高度
     */
    var maxHeight = 0f
        set(value) {
            // Stores the new cap and requests a redraw.
            field = value
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The float cap is truncated to whole pixels, so 250.7 becomes 250; zero or a negative
        // value leaves the parent's height spec untouched.
        super.onMeasure(
            widthMeasureSpec,
            if (maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight.toInt(), MeasureSpec.AT_MOST) else heightMeasureSpec
        )
    }
}
