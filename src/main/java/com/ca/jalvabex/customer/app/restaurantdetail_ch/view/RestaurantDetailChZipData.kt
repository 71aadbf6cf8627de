/*
 * Immutable holder that bundles four nullable results, the restaurant detail, goods category,
 * recommended goods and discount data, so they travel as one value; any part may be null.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view

import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantGoodsCategoryBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantRecommendGoodsBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean

data class RestaurantDetailChZipData(
    val data: ChRestaurantDetailBean?,
    val category: RestaurantGoodsCategoryBean?,
    val recommend: RestaurantRecommendGoodsBean?,
    val discount: ChRestaurantDetailDiscountBean?
)
