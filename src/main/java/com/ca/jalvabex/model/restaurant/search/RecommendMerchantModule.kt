/*
 * Groups the parts of one recommended merchant row: photo, promote type, and the shared name,
 * information, labels and style-tag modules.
 */
package com.ca.jalvabex.model.restaurant.search

import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.model.restaurant.list.RestaurantItemInformationModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemLabelsModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemNameModule

/**
 * Only the two strings may be null; the modules and tag list are non-null.
 */
data class RecommendMerchantModule(
        val photoUrl: String?,
        val promoteType: String?,
        val nameModule: RestaurantItemNameModule,
        val informationModule: RestaurantItemInformationModule,
        val styleTagsList: List<StyleTagsBean>,
        val labelsModule: RestaurantItemLabelsModule
)
