/*
 * Pairs one category goods bean with its position in a list.
 */
package com.ca.jalvabex.customer.app.market.home.widgets

import com.ca.jalvabex.customer.app.market.home.model.MarketCategoryGoodsBean

data class MarketHomeCategoryGoodsItemModel(
    val categoryData: MarketCategoryGoodsBean,
    val position: Int
)
