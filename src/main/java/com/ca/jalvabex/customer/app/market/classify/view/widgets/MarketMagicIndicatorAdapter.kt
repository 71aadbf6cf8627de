/*
 * Supplies the indicator library with a category tab strip: one title per category in black at
 * text size 16, and a single black line indicator. Each title's click passes its category item and
 * position to the constructor callback, which the hosting view uses to move the selection and
 * notify its own listener.
 */
package com.ca.jalvabex.customer.app.market.classify.view.widgets

import android.content.Context
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantCategoryTitleView
import com.ca.jalvabex.model.restaurant.market.MarketRestCategoryItem
import com.library.kit.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.library.kit.indicator.buildins.commonnavigator.indicators.LinePagerIndicator

class MarketMagicIndicatorAdapter constructor(
    private val categoryList: List<MarketRestCategoryItem>,
    private val clickListener: (item: MarketRestCategoryItem, index: Int) -> Unit
) : CommonNavigatorAdapter() {
    /**
     * The navigator asks for this many titles, one per category, so title indices run from 0 to
     * the list size minus one.
     */
    override fun getCount(): Int {
        return categoryList.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = RestaurantCategoryTitleView(context)
        simplePagerTitleView.setTextColor(
            ContextCompat.getColor(
                context, R.color.common_color_000000
            )
        )
        simplePagerTitleView.textSize = 16f
        // The range check covers only the label text, so a title whose index falls outside the
        // list is left without text.
        if (index in categoryList.indices) {
            simplePagerTitleView.text = categoryList[index]?.name
        }
        // The click handler is set through onNoDoubleClickListener and reports this title's own
        // index together with the item at that index.
        simplePagerTitleView.onNoDoubleClickListener {
            clickListener(categoryList[index], index)
        }
        return simplePagerTitleView
    }

    /**
     * One indicator serves the whole strip, and its colour matches the title text.
     */
    override fun getIndicator(context: Context): IPagerIndicator? {
        val indicator = LinePagerIndicator(context)
        indicator.mode = 0
        indicator.lineHeight = 4f.dp2px()
        indicator.setColors(
            ContextCompat.getColor(
                context, R.color.common_color_000000
            )
        )
        return indicator
    }

}
