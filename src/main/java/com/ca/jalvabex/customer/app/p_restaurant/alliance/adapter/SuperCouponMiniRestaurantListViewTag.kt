package com.ca.jalvabex.customer.app.p_restaurant.alliance.adapter

/**
 * Pairs a string tag with an integer view-type code. NORMAL_RESTAURANT, code 1, is the only entry.
 */
enum class SuperCouponMiniRestaurantListViewTag(val tag: String, val code: Int) {

    NORMAL_RESTAURANT("normal", 1)

}
