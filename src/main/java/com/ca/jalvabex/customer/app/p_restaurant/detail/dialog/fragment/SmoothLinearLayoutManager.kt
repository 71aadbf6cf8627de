/*
 * A vertical LinearLayoutManager whose smooth scrolls end with the target row aligned to the top
 * of the list, using one reused top-snapping scroller.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SmoothLinearLayoutManager : LinearLayoutManager {
    var scroller: TopLinearSmoothScroller

    constructor(context: Context?) : super(context) {
        scroller = TopLinearSmoothScroller(context)
    }

    /**
     * The top-snapping scroller is started after super, replacing the scroller that super just
     * launched, so the target lands at the top.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        super.smoothScrollToPosition(recyclerView, state, position)
        scroller.targetPosition= position
        startSmoothScroll(scroller)
    }

    inner class TopLinearSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }
}
