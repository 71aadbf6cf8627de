/*
 * Single-method callback for reacting to a photo card click.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

interface RestaurantPhotoCareViewClickListener {

    fun photoCardViewClick()
}
