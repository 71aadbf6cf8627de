/*
 * Holds a tab's title and its starting selected state for RestaurantReviewMagicTitleView.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

data class RestaurantReviewMagicTitleViewModel constructor(
    val title: String?,
    val isSelected: Boolean
)
