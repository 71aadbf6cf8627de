/*
 * Builds one title view per tab for the navigator. Each view shows the tab's title, and a click
 * reports the tab's index and type to the listener given at construction.
 */
package com.ca.jalvabex.android.restaurant.detail.intergral.widget

import android.content.Context

import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.library.kit.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Titles of the points switch bar; a click reports the tab's index and type. No indicator line.
 */
class RestaurantPointsSwitchBarAdapter(
    private val data: List<RestaurantPointsRedeemTitleViewModel>,
    private val listener: RestaurantPointsSwitchBarClickListener
) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return data.size
    }

    /**
     * The data list is fixed at construction, so getCount and the titles built here always agree.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = RestaurantPointsSwitchBarTitleView(context)
        titleView.updateViewWithData(data[index].title)
        // index is captured separately for each view, so each title reports its own tab.
        titleView.onNoDoubleClickListener {
            listener.onSwitchBarClick(index, data[index].type)
        }
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        return null
    }
}
