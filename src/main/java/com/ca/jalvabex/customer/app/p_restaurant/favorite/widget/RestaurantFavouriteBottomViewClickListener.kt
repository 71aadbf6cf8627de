/*
 * Callbacks from the bottom bar's select-all and delete taps.
 */
package com.ca.jalvabex.customer.app.p_restaurant.favorite.widget

interface RestaurantFavouriteBottomViewClickListener {
    fun selectAllClick(selectAllMode: Boolean)
    fun deleteClick()
}
