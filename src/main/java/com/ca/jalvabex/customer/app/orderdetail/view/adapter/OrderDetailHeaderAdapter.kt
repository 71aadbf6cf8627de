/*
 * Shows one caller-supplied header view as a RecyclerView item that always spans the full width.
 * onCreateViewHolder wraps that same view instance and marks the holder full span. Each time the
 * holder attaches to the window, onViewAttachedToWindow applies full span and MATCH_PARENT width
 * again. Binding does nothing because the view already holds its content.
 */
package com.ca.jalvabex.customer.app.orderdetail.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter4.util.asStaggeredGridFullSpan
import com.jalvabex.ca.dapter.FTBaseSingleItemAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolder

class OrderDetailHeaderAdapter(val view: View) :
    FTBaseSingleItemAdapter<Any, OrderDetailHeaderAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : FTQuickViewHolder(view)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        //self manage layoutParams
        val params = StaggeredGridLayoutManager.LayoutParams(-1,-2)
        /**
         * -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the header fills the grid width and takes
         * the height of its content; any layout params the view had before are replaced.
         */
        view.layoutParams = params
        return ViewHolder(view).apply {
            asStaggeredGridFullSpan()
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val itemView = holder.itemView

        val layoutParams = itemView.layoutParams

        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            if (!layoutParams.isFullSpan) {
                layoutParams.isFullSpan = true
            }

            // 强制重置宽度为 MATCH_PARENT，覆盖可能存在的异常宽度
            if (layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }

            // Assigning the params back makes the view request a layout, so a changed span or
            // width takes effect.
            itemView.layoutParams = layoutParams

        } else {
            // 处理非 StaggeredGridLayoutManager 的 LayoutParams
            // 例如，当父布局是 RecyclerView 但不是瀑布流时
            val fallbackParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Without staggered params there is no span to set, so only full width and content
            // height are applied.
            itemView.layoutParams = fallbackParams
        }

        // 确保逻辑一致性
        holder.asStaggeredGridFullSpan()
    }

    /**
     * Left empty because the header view is built and filled outside this adapter.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: Any?) {

    }
}
