/*
 * Shows one ready-made view as the single item of a list header, with 12dp horizontal padding.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.widgets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ca.jalvabex.android.common.dp2px
import com.jalvabex.ca.dapter.FTBaseSingleItemAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolder

class EnRestaurantsSearchHeaderAdapter(val view: View) :
    FTBaseSingleItemAdapter<Any, EnRestaurantsSearchHeaderAdapter.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        // The holder wraps the view passed to the constructor instead of inflating one. Binding
        // does nothing because no item data is shown.
        val viewHolder = ViewHolder(view)
        viewHolder.view.setPadding(12.dp2px(), 0, 12.dp2px(), 0)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, bean: Any?) {

    }

    inner class ViewHolder(val view: View) : FTQuickViewHolder(view)
}
