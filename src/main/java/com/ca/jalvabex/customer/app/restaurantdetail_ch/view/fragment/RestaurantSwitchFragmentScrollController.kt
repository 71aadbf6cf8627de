/*
 * Declares one no-argument callback, onScrollToBottom, that an implementing class must provide.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.fragment

interface RestaurantSwitchFragmentScrollController {
    fun onScrollToBottom()
}
