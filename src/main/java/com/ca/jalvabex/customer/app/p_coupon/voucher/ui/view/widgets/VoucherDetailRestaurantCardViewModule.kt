/*
 * Carries four optional strings for a restaurant card: restaurant name, photo, time and distance.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.widgets

data class VoucherDetailRestaurantCardViewModule(
    val restaurantName: String?,
    val restaurantPhoto: String?,
    val time: String?,
    val distance: String?
)
