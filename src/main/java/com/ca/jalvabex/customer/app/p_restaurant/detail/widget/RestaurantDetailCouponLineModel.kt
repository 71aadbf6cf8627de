/*
 * Plain value holder for a coupon line's style code and its optional superposition flag.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.widget

data class RestaurantDetailCouponLineModel(
    val style: Int,
    val isShowSuperposition: Boolean? = null
) {}
