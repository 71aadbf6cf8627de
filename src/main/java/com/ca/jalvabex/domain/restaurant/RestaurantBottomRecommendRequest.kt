/*
 * Holds the restaurant id and shipping type for a bottom recommendation query.
 */
package com.ca.jalvabex.domain.restaurant

import ca.jalvabex.common.base.request.BaseRequest

data class RestaurantBottomRecommendRequest(
    val restaurantId: String,
    val shippingType: Int
) : BaseRequest()
