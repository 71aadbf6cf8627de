/*
 * Immutable holder for restaurant banner content: image URLs, optional video URL, shipping type,
 * extra photo info and express-delivery flag.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card

import com.ca.jalvabex.model.restaurant.detail.ChRestaurantDetailAdditionalInfo

data class RestaurantBannerGroupModule(
    val bannerList: List<String>?,
    val restaurantVideoUrl: String?,
    val shippingType: Int,
    val photoAdditionInfo: ChRestaurantDetailAdditionalInfo?,
    val isExpressDelivery: Boolean
)
