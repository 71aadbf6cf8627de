package com.ca.jalvabex.customer.app.p_order.create.view.widgets.wheel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Pads the first and last items by half the list height less half the item height, so both can
 * scroll to the center of the wheel.
 */
class LinearEdgeDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager ?: return
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        val position = layoutParams.viewAdapterPosition
        val totalItemCount = layoutManager.itemCount
        if (position == RecyclerView.NO_POSITION || totalItemCount == 0) {
            return
        }
        val edge = layoutManager.height / 2 - layoutParams.height / 2
        if (position == 0) {
            outRect.top = edge
        }
        if (position == totalItemCount - 1) {
            outRect.bottom = edge
        }
    }
}
