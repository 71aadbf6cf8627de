/*
 * Feeds a common navigator with one tab title per entry in tabNames and a rounded line indicator.
 * A title switches between two grey colors as it becomes selected. A click only reports its
 * position to onTabSelected and does not change pages itself.
 */
package com.ca.jalvabex.customer.app.market.home.view.pager

import android.content.Context

import androidx.core.content.ContextCompat

import com.ca.jalvabex.customer.R
import com.library.kit.indicator.buildins.UIUtil
import com.library.kit.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.library.kit.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * tabNames holds string resource ids, not text; each id is resolved with context.getString when
 * its title is built.
 */
class MarketHomeSwitchNaviAdapter(
        private val tabNames: ArrayList<Int>,
        private val onTabSelected: (position: Int) -> Unit,
) : CommonNavigatorAdapter() {

    /**
     * An empty list yields no tabs.
     */
    override fun getCount(): Int = tabNames.size

    override fun getTitleView(context: Context, position: Int): IPagerTitleView {
        return ColorTransitionPagerTitleView(context).apply {
            normalColor = ContextCompat.getColor(context, R.color.color_FF666666)
            selectedColor = ContextCompat.getColor(context, R.color.color_FF333333)
            textSize = 16f
            text = context.getString(tabNames[position])
            setOnClickListener { onTabSelected.invoke(position) }
        }
    }

    /**
     * Widths are given in dp and converted to pixels for the screen density: 24dp long, 4dp thick,
     * with 2dp corner radius.
     */
    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            mode = 2
            lineWidth = UIUtil.dip2px(context, 24.0).toFloat()
            lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
            roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
            setColors(ContextCompat.getColor(context, R.color.color_1CB9B6))
        }
    }
}
