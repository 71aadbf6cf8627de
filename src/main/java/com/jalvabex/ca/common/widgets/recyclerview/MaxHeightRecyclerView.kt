/*
 * Empty-aware RecyclerView whose measured height can be capped at a maximum read from XML or set
 * in code.
 */
package com.jalvabex.ca.common.widgets.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View

import jalvabex.common.android.widgets.R

/**
 * 最大高度的RecyclerView
 *
 */
@Suppress("unused")
class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : EmptyRecyclerView(context, attrs, defStyleAttr) {

    private var maxHeight = 0

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)
        // Reads the size in pixels. The wrap_content and match_parent constants are negative, so
        // like 0 they mean no cap.
        maxHeight = array.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight)
        array.recycle()
    }

    /**
     * 重新设置最大高度
     *
     * @param maxHeight maxHeight
     */
    fun setMaxHeight(maxHeight: Int) {
        // Does not request layout, so the new cap applies on the next measure pass.
        this.maxHeight = maxHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With a cap of 300 the list may grow up to 300 px. Any parent constraint is replaced,
        // even a smaller one.
        super.onMeasure(widthMeasureSpec,
            if (maxHeight > 0) View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST) else heightMeasureSpec)
    }
}
