package com.ca.jalvabex.android.restaurant.detail.intergral.widget

/**
 * The sections of the points redeem page the switch bar moves between.
 */
enum class RestaurantPointsRedeemTitleType {
    GOODS,
    COUPON
}
