/*
 * Holds one tab's selected state, title, description and tag text.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

data class RestaurantDetailDoubleShippingTypeMagicIndicatorItemTitleModule(
    val isSelected: Boolean,
    val title: String?,
    val desc: String?,
    val tagInfo: String?
)
