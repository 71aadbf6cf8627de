/*
 * Shows one externally supplied View as a single list item and keeps it spanning the full width of
 * a staggered grid. onCreateViewHolder wraps the same view instance on every call. The full span
 * is enforced both at bind and when the holder is attached to the window, so it is rechecked after
 * the view has been placed in the RecyclerView.
 */
package com.ca.jalvabex.android.restaurant.maxshoppingcart.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter4.util.asStaggeredGridFullSpan
import com.jalvabex.ca.dapter.FTBaseSingleItemAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolder

class MaxShoppingCartEmptyViewAdapter(val view: View) :
    FTBaseSingleItemAdapter<Any, MaxShoppingCartEmptyViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Any?) {
        forceFullSpan(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        forceFullSpan(holder)
    }

    /**
     * If the view already has staggered grid params, only the full-span flag is set. Otherwise its
     * params are replaced with match-parent width and wrap-content height, so any size or margins
     * set on the earlier params are discarded.
     */
    private fun forceFullSpan(holder: RecyclerView.ViewHolder) {
        holder.asStaggeredGridFullSpan()
        val currentLayoutParams = holder.itemView.layoutParams
        if (currentLayoutParams is StaggeredGridLayoutManager.LayoutParams) {
            currentLayoutParams.isFullSpan = true
        } else {
            holder.itemView.layoutParams =
                StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { isFullSpan = true }
        }
    }

    inner class ViewHolder(val view: View) : FTQuickViewHolder(view)
}
