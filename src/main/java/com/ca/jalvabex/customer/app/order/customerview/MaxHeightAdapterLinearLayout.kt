/*
 * A linear adapter layout whose height can be capped by an integer XML attribute. When the cap is
 * above zero, measurement replaces the parent's height constraint with an upper bound of that many
 * pixels.
 */
package com.ca.jalvabex.customer.app.order.customerview

import android.content.Context
import android.util.AttributeSet
import android.view.View

import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout

import com.ca.jalvabex.customer.R

class MaxHeightAdapterLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AdapterLinearlayout(context, attrs, defStyleAttr) {
    private var maxHeight = 0

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.MaxHeightAdapterLinearLayout)
        // Zero, the default, disables the cap.
        maxHeight = typedArray.getInt(R.styleable.MaxHeightAdapterLinearLayout_max_height, 0)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newHeightMeasureSpec = heightMeasureSpec
        if (maxHeight > 0) {
            // Example: a max_height of 300 with a parent offering EXACTLY 800 gives AT_MOST 300,
            // so the layout is no taller than 300 pixels.
            newHeightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }
}
