/*
 * Single callback that receives the category item a user tapped.
 */
package com.ca.jalvabex.customer.app.market.home.widgets

import com.ca.jalvabex.model.restaurant.market.MarketRestCategoryItem

interface MarketHomeCategoryHorizontalItemClickListener {
    fun onItemClick(categoryItem: MarketRestCategoryItem)
}
