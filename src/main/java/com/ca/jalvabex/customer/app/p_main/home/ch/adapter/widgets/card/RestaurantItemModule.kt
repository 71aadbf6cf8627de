/*
 * Bundles the per-section data one restaurant card needs into a single item, so a card view can
 * take it as one bound value and hand each part to its own child view.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card

import com.ca.jalvabex.customer.app.p_main.home.ch.model.ScorePosition
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.model.common.RestaurantItemStatusModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemInformationModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemLabelsModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemNameModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemPhotoModule

/**
 * In RestaurantItemViewV2, showScorePlace decides whether the score goes to the information row or
 * to the combined status and rank row.
 */
data class RestaurantItemModule(
    val photoModule: RestaurantItemPhotoModule,
    val nameModule: RestaurantItemNameModule,
    val statusModule: RestaurantItemStatusModule,
    val informationModule: RestaurantItemInformationModule,
    val styleTagsList: List<StyleTagsBean>,
    val labelsModule: RestaurantItemLabelsModule,
    val showScorePlace: ScorePosition
)
