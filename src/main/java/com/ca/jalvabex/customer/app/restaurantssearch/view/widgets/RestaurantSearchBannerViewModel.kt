/*
 * Mutable holder pairing an optional banner view with its top offset and banner type.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.widgets

import android.view.View

/**
 * Defaults are no view, zero offset and SEARCH_BANNER_NULL; data-class equality compares all three
 * properties.
 */
data class RestaurantSearchBannerViewModel(
    var bannerView: View? = null,
    var offsetMarginTop: Int = 0,
    var bannerType: RestaurantSearchBannerType = RestaurantSearchBannerType.SEARCH_BANNER_NULL
)
