/*
 * Pairs a restaurant detail bean with its discount attribute bean; either one may be null.
 */
package com.ca.jalvabex.customer.app.market.home.view

import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean

data class MarketHomeZipData(
    val data: ChRestaurantDetailBean?,
    val attribute: ChRestaurantDetailDiscountBean?
)
