/*
 * Wraps one ready-made header view as the only item of a staggered-grid list and keeps it as wide
 * as the grid. onCreateViewHolder gives the view match-parent width, wrap-content height layout
 * params and wraps it in a holder. The holder is then marked full span. onViewAttachedToWindow
 * applies full span and match-parent width again on each attach. Binding does nothing, because the
 * view's content is filled in by whoever built it.
 */
package com.ca.jalvabex.customer.app.payresult_v2.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter4.util.asStaggeredGridFullSpan
import com.jalvabex.ca.dapter.FTBaseSingleItemAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolder

/**
 * Description:追光头部
 */
class OrderPaySuccessHeaderAdapter(val view: View) : FTBaseSingleItemAdapter<Any, OrderPaySuccessHeaderAdapter.ViewHolder>() {
    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): ViewHolder {
        // The same supplied view receives these params on every call, so its width follows the
        // grid and its height follows its own content.
        val params =
            StaggeredGridLayoutManager.LayoutParams(
                StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT
            )
        view.layoutParams = params
        return ViewHolder(view).apply { asStaggeredGridFullSpan() }

    }


    /**
     * Runs on every attach. It re-applies full span and full width in case the layout manager
     * handed the holder params without them.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val viewLayoutParams = holder.itemView.layoutParams
        if (viewLayoutParams is StaggeredGridLayoutManager.LayoutParams) {
            if (!viewLayoutParams.isFullSpan) {
                viewLayoutParams.isFullSpan = true
            }
            if (viewLayoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT) {
                viewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // The params are assigned back so the view requests a new layout with the changed span
            // and width.
            holder.itemView.layoutParams = viewLayoutParams
        } else {
            // Params that are not staggered-grid params are replaced with plain match-parent,
            // wrap-content RecyclerView params.
            holder.itemView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )

        }
      holder.asStaggeredGridFullSpan()
    }

    /**
     * Left empty because the wrapped view is not driven by an item.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: Any?) {
    }

    inner class ViewHolder(view: View) :
        FTQuickViewHolder(view)
}
