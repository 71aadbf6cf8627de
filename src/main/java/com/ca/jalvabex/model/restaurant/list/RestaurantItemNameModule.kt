/*
 * Holds a restaurant item's name and VIP data; by default the feedback function is off and the
 * close icon is shown.
 */
package com.ca.jalvabex.model.restaurant.list

data class RestaurantItemNameModule(val name:String?,var isVipRestaurant: Boolean,var showFeedbackFunction: Boolean? = false,var defaultShowCloseIcon: Boolean? = true,var vipLabelType: String?=null)
