/*
 * Holds the data for one restaurant goods card, with one module for each section of the card.
 * RestaurantGoodsAdViewV2 passes each module to its own child view. showScorePlace picks which of
 * the card's places shows the rating. goodsList goes straight to the goods adapter, and an empty
 * list hides the goods row.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card

import com.ca.jalvabex.customer.app.p_main.home.ch.model.ScorePosition
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.model.common.RestaurantItemStatusModule
import com.ca.jalvabex.model.restaurant.list.GoodsListBean
import com.ca.jalvabex.model.restaurant.list.RestaurantItemInformationModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemLabelsModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemNameModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemPhotoModule

data class RestaurantGoodsItemModule(
    val photoModule: RestaurantItemPhotoModule,
    val nameModule: RestaurantItemNameModule,
    val statusModule: RestaurantItemStatusModule,
    val informationModule: RestaurantItemInformationModule,
    val styleTagsList: List<StyleTagsBean>,
    val labelsModule: RestaurantItemLabelsModule,
    val goodsList: MutableList<GoodsListBean>,
    val showScorePlace: ScorePosition
)
