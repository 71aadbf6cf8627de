/*
 * Sets the spacing around each cell of a staggered grid. For each child it looks up the item's
 * type through a BaseQuickAdapter and reads the StaggeredGridLayoutManager layout params.
 * Full-span rows get a top gap only when they are the recommend title card. Cells in span 0 get
 * the wide gap on the left, and cells in any other span get it on the right. Every cell with
 * staggered params gets a bottom gap.
 */
package com.ca.jalvabex.android.restaurant.search

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.customer.app.restaurantssearch.model.ResultLocalLifeSearchUIType
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

class RecommendDiversionWaterfallItemDecoration : RecyclerView.ItemDecoration() {

    private val outerSpace = dp2px(8)
    private val innerSpace = dp2px(4)
    private val bottomSpace = dp2px(10)
    private val titleTopSpace = dp2px(10)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val holder = parent.getChildViewHolder(view)
        val adapter = holder.bindingAdapter ?: return
        val position = holder.bindingAdapterPosition
        // When the position cannot be resolved, the method returns early and the offsets stay as
        // super left them.
        if (position == RecyclerView.NO_POSITION) return
        if (adapter !is BaseQuickAdapter<*, *>) return
        // Items that are not MultiTypeItemData have no type to check, so they get no spacing.
        val item = (adapter.getItem(position) as? MultiTypeItemData<*>) ?: return
        val itemType = item.type
        (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.let {
            if (it.isFullSpan) {
                if (itemType == ResultLocalLifeSearchUIType.RECOMMEND_TITLE_CARD.type) {
                    outRect.top = titleTopSpace
                }
            } else {
                // Example: span 0 gets 8dp on the left and 4dp on the right, and the next span
                // gets 4dp on the left and 8dp on the right. The gap between the two columns is
                // then 4+4 = 8dp, which matches the outer edges.
                if (it.spanIndex == 0) {
                    outRect.left = outerSpace
                    outRect.right = innerSpace
                } else {
                    outRect.left = innerSpace
                    outRect.right = outerSpace
                }
            }
            // This applies to full-span rows as well, so the title card gets both a 10dp top gap
            // and a 10dp bottom gap.
            outRect.bottom = bottomSpace
        }
    }
}
