/*
 * Callback for popup actions: remove the item, or cancel its dislike.
 */
package com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.manager

interface RestaurantFeedbackMangerCallBack {

    fun removeRestaurantItem()

    fun cancelRestaurantDislike()
}
