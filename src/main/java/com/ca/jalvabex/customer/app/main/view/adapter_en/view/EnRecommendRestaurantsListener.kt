/*
 * Callbacks that report an item position, or a possibly-null link, to the host.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.view

interface EnRecommendRestaurantsListener {
    fun skipToRestaurantDetailPage(itemPosition: Int)
    fun skipToRestaurantLoadingPage(link: String?)
}
