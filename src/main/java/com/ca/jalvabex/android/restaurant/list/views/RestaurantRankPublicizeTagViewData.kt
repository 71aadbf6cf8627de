/*
 * Wraps a StyleTagsBean as bind data for RestaurantRankPublicizeTagView.
 */
package com.ca.jalvabex.android.restaurant.list.views

import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean

data class RestaurantRankPublicizeTagViewData(
    val styleTagsBean: StyleTagsBean
)
