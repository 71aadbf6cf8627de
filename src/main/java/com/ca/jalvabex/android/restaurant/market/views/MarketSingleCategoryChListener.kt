/*
 * Callback contract for the single category strip: one method reports a tapped sub-category, and
 * the other hands over the whole list when "more" is tapped.
 */
package com.ca.jalvabex.android.restaurant.market.views

import com.ca.jalvabex.model.restaurant.market.SubMarketRestCategoryItem

interface MarketSingleCategoryChListener {
    /**
     * 点击了子分类
     */
    fun onSubCategoryItemClick(subCategoryItem: SubMarketRestCategoryItem)

    /**
     * 点击了更多
     */
    fun onMoreCategoryClick(subCategoryList: List<SubMarketRestCategoryItem>)
}
