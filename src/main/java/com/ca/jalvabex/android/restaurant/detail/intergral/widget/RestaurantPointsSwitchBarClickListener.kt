package com.ca.jalvabex.android.restaurant.detail.intergral.widget

/**
 * Called when a tab of the points switch bar is clicked.
 */
interface RestaurantPointsSwitchBarClickListener {
    fun onSwitchBarClick(position: Int, type: RestaurantPointsRedeemTitleType)
}
