package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px

/**
 * Spacing for the horizontal recommended-goods strip: 12dp before the first card and after the
 * last one, 8dp between cards.
 */
class RecommendGoodSideSlipDecoration : RecyclerView.ItemDecoration() {

    private val edgeSpace = dp2px(12)
    private val itemSpace = dp2px(8)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = if (position == 0) edgeSpace else itemSpace / 2
        outRect.right = if (position == count - 1) edgeSpace else itemSpace / 2
    }
}
