/*
 * Supplies the title views and the underline indicator for a category tab strip built on
 * CommonNavigatorAdapter. The tab count follows categoryList, and each title shows one category's
 * name. A tap on a title reports its index through clickListener, so the caller decides what
 * selecting a tab does.
 */
package com.ca.jalvabex.customer.app.rankinglist.view.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.rankinglist.model.CategoryListBean
import com.ca.jalvabex.customer.app.rankinglist.view.widgets.RankingListMagicIndicatorItemTitleView
import com.library.kit.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.library.kit.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class RankingListMagicIndicatorAdapter(
    private val categoryList: List<CategoryListBean?>?,
    val clickListener: ((Int) -> Unit)?
) :
    CommonNavigatorAdapter() {


    override fun getCount(): Int {
        // A null list counts as zero tabs.
        return categoryList?.size ?: 0
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        // The custom title view is wrapped in a BadgePagerTitleView, and a null category or name
        // shows as an empty title; get(index) expects an index below getCount().
        return BadgePagerTitleView(context).apply {
            this.setInnerPagerTitleView(
                RankingListMagicIndicatorItemTitleView(
                    context
                ).apply {
                    val categoryName = categoryList?.get(index)?.categoryName.orEmpty()
                    this.setTitle(categoryName)
                    // Clicks go through onNoDoubleClickListener, and the index captured here is
                    // the one passed on; with a null clickListener a tap does nothing.
                    this.onNoDoubleClickListener {
                        clickListener?.invoke(index)
                    }
                }
            )
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val linePagerIndicator = LinePagerIndicator(context)
        linePagerIndicator.mode = 2
        // Sizes are given in dp and converted to pixels, which makes a 20 by 4 dp bar with 2 dp
        // rounded corners in a single color.
        linePagerIndicator.lineWidth = dp2px(20f).toFloat()
        linePagerIndicator.lineHeight = dp2px(4f).toFloat()
        linePagerIndicator.roundRadius = dp2px(2f).toFloat()
        linePagerIndicator.setColors(
            ContextCompat.getColor(
                context,
                R.color.common_color_E7A65D
            )
        )
        return linePagerIndicator
    }

}
