/*
 * Adapter that shows one view supplied by the caller as a list header. onCreateViewHolder wraps
 * that same view instead of inflating a new one, and binding does nothing.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.en.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.jalvabex.ca.dapter.FTBaseSingleItemAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolder

class EnAttributesHeaderAdapter(val view: View) : FTBaseSingleItemAdapter<Any, EnAttributesHeaderAdapter.ViewHolder>(null) {

    inner class ViewHolder(view: View) : FTQuickViewHolder(view)

    //实现头布局添加 start
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(view)
        /**
         * Keeps the view's existing height but forces full width. A view with no layout params
         * gets match-parent width and wrap-content height.
         */
        val layoutParams = view.layoutParams
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
            ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Any?) {}
    //实现头布局添加 end
}
