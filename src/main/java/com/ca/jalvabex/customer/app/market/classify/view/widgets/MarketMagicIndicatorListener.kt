/*
 * Callbacks for a tapped category tab, and for the more button with the list and the current
 * category id.
 */
package com.ca.jalvabex.customer.app.market.classify.view.widgets

import com.ca.jalvabex.model.restaurant.market.MarketRestCategoryItem

interface MarketMagicIndicatorListener {
    fun onClickCategoryItem(data : MarketRestCategoryItem)
    fun onMoreCategoryClick(data: List<MarketRestCategoryItem>?, categoryId: String?)
}
