/*
 * Linear layout manager whose scrolls go through a CenterSmoothScroller. smoothScrollToPosition
 * builds one from the RecyclerView's context. scrollToPosition first jumps there through the base
 * class and then starts the same kind of scroller toward that position.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.widgets.wheel

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager : LinearLayoutManager {
    /**
     * Kept because scrollToPosition gets no RecyclerView to take a context from. Every constructor
     * assigns it, so it is set before any scroll can run.
     */
    private lateinit var context: Context

    constructor(context: Context) : super(context) {
        this.context = context
    }

    constructor(context: Context, orientation: Int, reverseLayout: Boolean = false) : super(
        context,
        orientation,
        reverseLayout
    ) {
        this.context = context
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attributeSet, defStyleAttr, defStyleRes) {
        this.context = context
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        val smoothScroller: RecyclerView.SmoothScroller =
            CenterSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    override fun scrollToPosition(position: Int) {
        super.scrollToPosition(position)
        val smoothScroller: RecyclerView.SmoothScroller =
            CenterSmoothScroller(context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
