package com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.widgets.card

import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.widgets.RestaurantListItemAdRestaurantGoodsInformationModule
import com.ca.jalvabex.model.restaurant.list.GoodsListBean
import com.ca.jalvabex.model.restaurant.list.RestaurantItemLabelsModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemNameModule

/**
 * 广告位/推荐商品
 */
data class RestaurantListItemAdRestaurantGoodsModule(
    val photo: String?,
    val nameModule: RestaurantItemNameModule,
    val informationModule: RestaurantListItemAdRestaurantGoodsInformationModule,
    val labelsModule: RestaurantItemLabelsModule,
    val goodsList: List<GoodsListBean>? = null
)
