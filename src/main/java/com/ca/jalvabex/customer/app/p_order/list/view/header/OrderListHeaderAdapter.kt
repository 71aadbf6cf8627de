/*
 * Turns one view supplied from outside into the single item of a single-item adapter.
 * onCreateViewHolder wraps that same view instance in a holder and gives it full width and content
 * height. onBindViewHolder does nothing, so the view's content is managed entirely by whoever
 * created it.
 */
package com.ca.jalvabex.customer.app.p_order.list.view.header

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.jalvabex.ca.dapter.FTBaseSingleItemAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolder

class OrderListHeaderAdapter(
    private val view: View,
) : FTBaseSingleItemAdapter<Any, OrderListHeaderAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : FTQuickViewHolder(view)

    override fun onBindViewHolder(holder: ViewHolder, item: Any?) {

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        return ViewHolder(view).apply {
            // This replaces any layout params the view already had.
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun getView(): View {
        return view
    }
}
