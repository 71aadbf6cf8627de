/*
 * Callback contract for the expanded sub-category list; it reports which sub-category item the
 * user tapped.
 */
package com.ca.jalvabex.android.restaurant.market.views

import com.ca.jalvabex.model.restaurant.market.SubMarketRestCategoryItem

interface MarketMoreSubCategoryChListener {
    /**
     * 点击了子分类
     */
    fun onSubCategoryItemClick(subCategoryItem: SubMarketRestCategoryItem)
}
