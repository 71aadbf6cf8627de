package com.jalvabex.ca.common.widgets.scrollview

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

import jalvabex.common.android.widgets.R

/**
 * A scroll view whose height is capped by the maxHeight attribute; with no cap set, it measures
 * like a plain scroll view.
 */
class MaxHeightScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private val maxHeight: Int

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)
        maxHeight = typedArray.getLayoutDimension(R.styleable.MaxHeightScrollView_maxHeight, 0)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            if (maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightMeasureSpec
        )
    }
}
