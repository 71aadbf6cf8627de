/*
 * Feeds a pager navigator with three tabs for the market home: home, all goods and evaluations.
 * For each index it builds a MarketHomeMagicIndicatorItemTitleView inside a badge wrapper and
 * titles it from a string resource. Only the third tab shows the evaluation count. Tab taps pass
 * the index to clickListener. The adapter also supplies a single-color rounded line indicator.
 */
package com.ca.jalvabex.customer.app.market.home.widgets

import android.content.Context
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.market.home.view.MarketSwitchFragmentTag
import com.library.kit.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.library.kit.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class MarketHomeMagicIndicatorAdapter(
    private val evaluationCount: Int,
    val clickListener: ((Int) -> Unit)?
) : CommonNavigatorAdapter() {
    companion object {
        /**
         * Holds string resource ids, which are resolved with getString. Their order fixes the tab
         * index: 0 is home, 1 is all goods and 2 is evaluations.
         */
        val SWITCH_BAR_TITLE_LIST = arrayListOf(
            MarketSwitchFragmentTag.HOME.value,
            MarketSwitchFragmentTag.ALL_GOODS.value,
            MarketSwitchFragmentTag.EVALUATE.value
        )
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val badgePagerTitleView = BadgePagerTitleView(context)
        val titleView = MarketHomeMagicIndicatorItemTitleView(context)
        val switchBarTitle = SWITCH_BAR_TITLE_LIST.get(index)
        titleView.setTitle(context.getString(switchBarTitle))
        // Index 2 is the evaluation tab. A count of 12 shows "12", while zero or negative counts
        // become 0, which setNumber renders as blank.
        if (index == 2) {
            titleView.setNumber(if (evaluationCount > 0) evaluationCount else 0)
        } else {
            titleView.setNumber(0)
        }
        // Debounced. It passes the tab's position, not its title, to the listener, which may be
        // null so that taps are ignored.
        titleView.onNoDoubleClickListener {
            clickListener?.invoke(index)
        }
        badgePagerTitleView.innerPagerTitleView = titleView
        return badgePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // fixed line width taken from lineWidth
        indicator.mode = 2
        indicator.lineWidth = context.resources.getDimension(R.dimen.market_home_magic_indicator_width)
        // The line is 4dp tall with a 2dp corner radius, half its height, so its ends are fully
        // rounded.
        indicator.lineHeight = dp2px(4f)
        indicator.roundRadius = dp2px(2f)
        indicator.setColors(ContextCompat.getColor(context, R.color.common_color_13C2C2))
        return indicator

    }

    override fun getCount(): Int {
        // The tab count, 3, comes from the title list, so it stays in step with the indices
        // getTitleView reads.
        return SWITCH_BAR_TITLE_LIST.size
    }


}
