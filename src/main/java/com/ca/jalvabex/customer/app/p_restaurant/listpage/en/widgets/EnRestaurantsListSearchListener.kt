package com.ca.jalvabex.customer.app.p_restaurant.listpage.en.widgets

/**
 * Callbacks for the two tappable areas of the search bar.
 */
interface EnRestaurantsListSearchListener {
    fun onSearchBackClick()
    fun onSearchInfoClick()
}
