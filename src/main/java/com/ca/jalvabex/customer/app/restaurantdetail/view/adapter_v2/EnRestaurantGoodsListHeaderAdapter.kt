/*
 * A single-item adapter that shows a view built by the caller as the goods list header.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.jalvabex.ca.dapter.FTBaseSingleItemAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolder

class EnRestaurantGoodsListHeaderAdapter(
    val view: View,
) : FTBaseSingleItemAdapter<Any, EnRestaurantGoodsListHeaderAdapter.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        // Each call returns a holder around the same view instance passed to the constructor.
        return ViewHolder(view)
    }

    /**
     * Nothing is bound, so the header shows whatever state the view already has.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: Any?) {
    }


    inner class ViewHolder(view: View) : FTQuickViewHolder(view)
}
