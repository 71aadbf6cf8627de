/*
 * Carries the card's on-screen Y and its banner bean to a guide overlay.
 */
package com.ca.jalvabex.android.restaurant.detail.view.widgets

import com.ca.jalvabex.model.restaurant.detail.RestaurantDetailStorePointsBannerBean

data class RestaurantStorePointsGuideViewModel(
    val positionY: Int,
    val cardView: RestaurantDetailStorePointsBannerBean?,
)
