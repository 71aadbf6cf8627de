/*
 * Receives the selected count after each toggle, and whether every row is selected.
 */
package com.ca.jalvabex.customer.app.p_restaurant.favorite.ch.adapter

interface RestaurantFavouriteListSelectAllListener {
    fun itemSelectAll(selectSize : Int, allSelect : Boolean)
}
