/*
 * Holds the pieces one restaurant search result row is built from: photo, name, status,
 * information, labels, style tags and goods. The coupon and ranking guide data are nullable, so a
 * row may carry neither.
 */
package com.ca.jalvabex.android.restaurant.search.views

import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.model.common.RestaurantItemStatusModule
import com.ca.jalvabex.model.restaurant.list.GoodsListBean
import com.ca.jalvabex.model.restaurant.list.RestaurantCouponGuideData
import com.ca.jalvabex.model.restaurant.list.RestaurantItemInformationModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemLabelsModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemNameModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemPhotoModule
import com.ca.jalvabex.model.restaurant.list.RestaurantRankingGuideData

/**
 * A data class, so equality and copy cover all nine fields. The two lists are non-null, while the
 * coupon list and ranking data may be null.
 */
data class SearchRestaurantGoodsItemModule(
    val photoModule: RestaurantItemPhotoModule,
    val nameModule: RestaurantItemNameModule,
    val statusModule: RestaurantItemStatusModule,
    val informationModule: RestaurantItemInformationModule,
    val styleTagsList: List<StyleTagsBean>,
    val labelsModule: RestaurantItemLabelsModule,
    val goodsList: List<GoodsListBean>,
    val couponData: List<RestaurantCouponGuideData>?,
    val rankingData: RestaurantRankingGuideData?,
)
