/*
 * Back and share tap callbacks for a title bar; share receives nullable share data.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity

interface LandingFanDealsGoodsTitleClickListener{

    fun onBackIconClicked()

    fun onShareIconClicked(data: RestaurantShareEntity?)
}
