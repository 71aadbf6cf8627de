/*
 * Declares the callback that reports a tapped category's position and item.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.en.widgets

import com.ca.jalvabex.customer.app.restaurantssearch.model.ItemsBean

interface EnRestaurantsListCategoryListener {
    fun onCategoryItemClick(position : Int, itemData: ItemsBean?)
}
