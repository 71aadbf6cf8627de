package com.ca.jalvabex.android.restaurant.market.views

import com.ca.jalvabex.model.restaurant.market.SubMarketRestCategoryItem

/**
 * 超市shop by category的数据实体
 */
data class MarketSingleCategoryChModule(
    val categoryId: String?,
    val subCategoryList: List<SubMarketRestCategoryItem>
)
