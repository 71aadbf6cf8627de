/*
 * Supplies the tab strip of a pager indicator with one title per category and a shared underline
 * indicator. The category count sets the tab count, and each title shows a category name inside a
 * badge wrapper. A tap on a title reports that tab's index to the optional click listener, and
 * nothing happens when the listener is null.
 */
package com.ca.jalvabex.customer.app.p_goods.group.adapter

import android.content.Context

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.group.model.FanDealsCategoriesBean
import com.ca.jalvabex.customer.app.p_goods.group.widgets.LandingFanDealsMagicIndicatorTitleView
import com.library.kit.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.library.kit.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

/**
 * Class Description: magic indicator adapter
 */
class LandingFanDealsMagicIndicatorAdapter(
    private val categoryList: List<FanDealsCategoriesBean>,
    val clickListener: ((categoryPosition: Int) -> Unit)?
) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return categoryList.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val badgePagerTitleView = BadgePagerTitleView(context)
        // The custom title view holds the text and the click handling; the badge view only wraps
        // it, so a badge can be added later without changing the title.
        val magicIndicatorTitleView = LandingFanDealsMagicIndicatorTitleView(context)
        magicIndicatorTitleView.updateViewWithData(categoryList[index].name)
        // The index is captured per tab, so a tap on the third title invokes the listener with 2.
        magicIndicatorTitleView.onNoDoubleClickListener {
            clickListener?.invoke(index)
        }
        badgePagerTitleView.innerPagerTitleView = magicIndicatorTitleView
        return badgePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        val linePagerIndicator = LinePagerIndicator(context)
        // MODE_EXACTLY keeps the line at the fixed 26dp width set below, whatever the title's
        // width.
        linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
        linePagerIndicator.lineWidth = 26f.dp2px()
        linePagerIndicator.lineHeight = 4f.dp2px()
        // A radius of 2dp is half the 4dp line height, which gives the line fully rounded ends.
        linePagerIndicator.roundRadius = 2f.dp2px()
        linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_F55B0F));
        return linePagerIndicator
    }
}
