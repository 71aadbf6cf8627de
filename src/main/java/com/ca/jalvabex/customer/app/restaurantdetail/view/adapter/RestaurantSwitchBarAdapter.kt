/*
 * Supplies tab titles and an underline indicator to a CommonNavigator bar. Titles come from
 * tabList when it has entries; otherwise three default string resources are used. Each title is a
 * SwitchBarTitleView wrapped in a BadgePagerTitleView, and a tap reports the tab's index to
 * listener.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter

import android.content.Context

import ca.jalvabex.common.utils.Utils

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.SwitchBarTitleView
import com.ca.jalvabex.model.restaurant.detail.RestaurantDetailTabInfo
import com.jalvabex.utils.DisplayUtils
import com.library.kit.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.library.kit.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class RestaurantSwitchBarAdapter(val tabList: List<RestaurantDetailTabInfo>? = null, val listener: SwitchBarClickListener?) : CommonNavigatorAdapter() {
    companion object {
        /**
         * Default titles, used when tabList is null or empty; position in this list is the tab
         * index.
         */
        val SWITCH_BAR_TITLE_LIST = arrayListOf(
            R.string.restaurant_switch_bar_order,
            R.string.restaurant_switch_bar_review,
            R.string.restaurant_switch_bar_merchant
        )
    }

    interface SwitchBarClickListener {
        fun onSwitchBarClick(index: Int)
    }

    /**
     * A null tabList gives 3 tabs from the defaults, but an empty non-null list gives 0 tabs.
     */
    override fun getCount(): Int = tabList?.size ?: SWITCH_BAR_TITLE_LIST.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val badgePagerTitleView = BadgePagerTitleView(context)
        val simplePagerTitleView = SwitchBarTitleView(context)
        // Example: with tabList null, index 1 shows restaurant_switch_bar_review; the rating count
        // and side icons are left unset.
        if (tabList.isNullOrEmpty() || !tabList.indices.contains(index)) {
            simplePagerTitleView.setTitle(context.getString(SWITCH_BAR_TITLE_LIST[index]))
        } else {
            simplePagerTitleView.setTitle(tabList[index].title ?: "")
            // A missing evaluateNumber shows as 0, and a null isShowBackToTopIcon counts as false.
            simplePagerTitleView.setRatingsNumber(tabList[index].evaluateNumber ?: 0)
            simplePagerTitleView.setTwoSidesVisible(index, tabList[index].isShowBackToTopIcon == true)
        }
        simplePagerTitleView.setOnClickListener {
            listener?.onSwitchBarClick(index)
        }
        badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
        return badgePagerTitleView
    }

    /**
     * Draws a 21dp-wide, 4dp-tall bar with 2dp rounded corners in one fixed color.
     */
    override fun getIndicator(context: Context): IPagerIndicator {
        val linePagerIndicator = LinePagerIndicator(context)
        // fixed line width mode
        linePagerIndicator.mode = 2
        linePagerIndicator.lineWidth = Utils.dip2px(context, 21f).toFloat()
        linePagerIndicator.lineHeight =
            DisplayUtils.dp2px(context, 4f).toFloat()
        linePagerIndicator.roundRadius =
            DisplayUtils.dp2px(context, 2f).toFloat()
        linePagerIndicator.setColors(context.resources.getColor(R.color.common_color_13C2C2))
        return linePagerIndicator
    }
}
