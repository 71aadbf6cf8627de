/*
 * Holds a list of VIP entries together with the action for joining.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import com.ca.jalvabex.model.restaurant.detail.RestaurantJoinVipEntity

data class JoinVipViewModule(val vipList: List<RestaurantJoinVipEntity>, val clickJoinVipBtn: () -> Unit)
