/*
 * Carries a VIP price and an optional explanation, both null by default.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

data class VipLabelModule(
    val priceInfo: CharSequence? = null,
    val explainInfo: String? = null
)
