/*
 * Callbacks the seckill title view raises on search, back and share taps; share gets the stored,
 * nullable share data.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity

interface LandingFanDealsGoodsSeckillTitleClickListener{

    fun onSearchViewClicked()

    fun onBackIconClicked()

    fun onShareIconClicked(data: RestaurantShareEntity?)
}
