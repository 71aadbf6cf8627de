/*
 * Only the offsets are overridden: the last adapter position, and views that have no position, get
 * an empty rect. Every other item gets the base DividerItemDecoration offset.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.widgets

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * 堂食搜索结果列表分割线：每项之间画 setDrawable 给的分割线，最后一项下面不画。
 */
class DineInListDecoration(context: Context?, orientation: Int) :
    DividerItemDecoration(requireNotNull(context), orientation) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // Example: with 5 items, positions 0 to 3 get the offset and position 4 gets none. With 0
        // items, count - 1 is -1, so every item gets none.
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            outRect.setEmpty()
            return
        }
        super.getItemOffsets(outRect, view, parent, state)
    }
}
