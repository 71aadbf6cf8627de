package com.ca.jalvabex.customer.app.market.home.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ca.jalvabex.android.common.dp2px

/**
 * Spacing for the market home's two-column waterfall: column cells get an 8dp outer and a 4dp
 * inner gutter (8dp between the columns); full-span rows keep the full width. Every cell gets 8dp
 * below it.
 */
class WaterfallItemDecoration : RecyclerView.ItemDecoration() {

    private val outerSpace = dp2px(8)
    private val innerSpace = dp2px(4)
    private val bottomSpace = dp2px(8)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        if (!params.isFullSpan) {
            if (params.spanIndex == 0) {
                outRect.left = outerSpace
                outRect.right = innerSpace
            } else {
                outRect.left = innerSpace
                outRect.right = outerSpace
            }
        }
        outRect.bottom = bottomSpace
    }
}
