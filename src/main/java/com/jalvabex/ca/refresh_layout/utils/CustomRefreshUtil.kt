/*
 * Registers the custom header and footer as SmartRefreshLayout's global defaults, and supplies
 * RecyclerView helpers. One finds the last visible item position for linear, grid or
 * staggered-grid layout managers. Another does a depth-first search for the first RecyclerView in
 * a view tree, with findRecyclerView and findRecyclerViewTraversal calling each other until one is
 * found.
 */
package com.jalvabex.ca.refresh_layout.utils

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jalvabex.ca.refresh_layout.CustomRefreshFooter
import com.jalvabex.ca.refresh_layout.CustomRefreshHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

fun createDefaultHeaderAndFooter() {
    // These are static creators on SmartRefreshLayout, so they apply to every layout that lacks
    // its own header or footer.
    SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> CustomRefreshFooter(context) }
    SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
        CustomRefreshHeader(context)
    }
}

fun IntArray.getMaxElem(): Int {
    // An empty array returns Int.MIN_VALUE; for [3, 7, 5] the loop returns 7.
    var max = Int.MIN_VALUE
    for (item in this) {
        if (item > max) {
            max = item
        }
    }
    return max
}

fun findLastVisibleItemPosition(layoutManager: RecyclerView.LayoutManager): Int {
    // Layout managers of any other type leave this at 0.
    var position = 0
    if (layoutManager is GridLayoutManager || layoutManager is LinearLayoutManager) {
        position = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
    }
    if (layoutManager is LinearLayoutManager) {
        position = layoutManager.findLastVisibleItemPosition()
    } else if (layoutManager is StaggeredGridLayoutManager) {
        // A staggered grid reports one last visible position per span into this spanCount-sized
        // array, and the largest is taken; spans [8, 10] give 10.
        val into = layoutManager.findLastVisibleItemPositions(IntArray(layoutManager.spanCount))
        position = into.getMaxElem()
    }
    return position
}

/**
 * 找到inflate中的recyclerView
 */
fun findRecyclerView(view: View?): RecyclerView? {
    if (view == null) return null
    // A view that is itself a RecyclerView is returned as is; otherwise its descendants are
    // searched.
    return if (view is RecyclerView) view else findRecyclerViewTraversal(view)
}

private fun findRecyclerViewTraversal(view: View): RecyclerView? {
    if (view !is ViewGroup) return null
    // Children are visited in index order and each is searched in depth before the next, so the
    // first match found that way wins; non-ViewGroup leaves yield null.
    for (x in 0 until view.childCount) {
        val ret: View? = findRecyclerView(view.getChildAt(x))
        if (ret is RecyclerView) {
            return ret
        }
    }
    return null
}
