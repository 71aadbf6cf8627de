/*
 * Adds a single fixed spacer item after the best-sellers list, using a view that the caller
 * supplies. The spacer is 12dp wide and as tall as its parent, and it has no data to bind.
 */
package com.ca.jalvabex.customer.app.market.home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import ca.jalvabex.android.common.dp2px

import com.jalvabex.ca.dapter.FTBaseSingleItemAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolder

class MarketRestHomeBestSellersFooterAdapter(val view: View) : FTBaseSingleItemAdapter<Any, MarketRestHomeBestSellersFooterAdapter.ViewHolder>() {

    override fun onCreateViewHolder(context: Context,
                                    parent: ViewGroup,
                                    viewType: Int): ViewHolder {
        // Returns the same view instance on every call, so it fits a single holder.
        return ViewHolder(view).apply {
            // Replaces any earlier layout params with a 12dp width and full parent height.
            view.layoutParams = ViewGroup.LayoutParams(dp2px(12), ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Left empty because the view is static and the item is never read.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: Any?) {
    }

    inner class ViewHolder(view: View) : FTQuickViewHolder(view)

}
