package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter

/**
 * Receives the chosen review filter tag's id, or null when cleared.
 */
interface RestaurantInStoreReviewTagClickListener {
    fun tagSelected(commentTagId: String?)
}
