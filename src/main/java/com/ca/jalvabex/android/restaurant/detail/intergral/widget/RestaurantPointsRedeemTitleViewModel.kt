package com.ca.jalvabex.android.restaurant.detail.intergral.widget

/**
 * One tab of the points switch bar: its title and the section it selects.
 */
data class RestaurantPointsRedeemTitleViewModel(
    val title: String,
    val type: RestaurantPointsRedeemTitleType
)
