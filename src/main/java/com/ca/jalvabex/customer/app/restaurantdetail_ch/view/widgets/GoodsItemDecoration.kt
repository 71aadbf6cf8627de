package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px

/**
 * Recommended goods rows: no gap above the first row, 22dp above every later one, so spacing
 * appears only between rows.
 */
class GoodsItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if ((parent.adapter?.itemCount ?: 0) == 0) return
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.set(0, 0, 0, 0)
        } else {
            outRect.set(0, 22.dp2px(), 0, 0)
        }
    }
}
