/*
 * Groups the inputs of the combined score, status and rank view. RestaurantItemViewV2 fills
 * isShowScore from the item's score placement.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card

import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.model.common.RestaurantItemStatusModule

data class RestaurantScoreAndStatusAndRankModule(
    val statusModule: RestaurantItemStatusModule,
    val styleTagsList: List<StyleTagsBean>,
    val restaurantRate: Double,
    val isShowScore: Boolean,
)
