/*
 * Spaces the items of a horizontal RecyclerView. The first item gets a start inset, every later
 * item gets a divider on its left, and the last item also gets an end inset, all converted from
 * dp.
 */
package com.ca.jalvabex.android.restaurant.search.views

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px

class SearchResultBannerItemDecoration(startDp: Int, endDp: Int, dividerDp: Int) : RecyclerView.ItemDecoration() {
    private var start = dp2px(startDp)
    private var end = dp2px(endDp)
    private var divider = dp2px(dividerDp)

    fun setStart(context: Context, startDp: Int) {
         start = dp2px(startDp)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childPosition: Int = parent.getChildAdapterPosition(view)
        // index of the last item
        val itemCount = (parent.adapter?.itemCount ?: 0) - 1
        // With four items, itemCount is 3. Position 0 gets start, 1 and 2 get divider, and 3 gets
        // divider plus end. With a single item, position 0 takes the first branch, so it gets no
        // end inset.
        when (childPosition) {
            0 -> outRect.set(start, 0, 0, 0)
            itemCount -> outRect.set(divider, 0, end, 0)
            else -> outRect.set(divider, 0, 0, 0)
        }
    }
}
