/*
 * Caps the measured height of a linear layout at a configurable pixel value.
 */
package com.ca.jalvabex.customer.app.order.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.LinearLayoutCompat

/**
 * 最大高度 线性布局
 */
class MaxHeightLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * 最大高度
     */
    var maxHeight = 0
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // When maxHeight is positive, the parent's height spec is replaced by AT_MOST maxHeight,
        // so a cap of 400 lets content measure below 400 but never above it; zero keeps the
        // parent's spec.
        super.onMeasure(widthMeasureSpec, if (maxHeight > 0)
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else
            heightMeasureSpec)
    }
}
