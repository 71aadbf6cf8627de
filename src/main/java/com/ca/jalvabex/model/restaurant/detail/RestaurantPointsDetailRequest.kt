/*
 * Request carrying the restaurant and shipping type; cartId is set separately and is left out of
 * data-class equality.
 */
package com.ca.jalvabex.model.restaurant.detail

import ca.jalvabex.common.base.request.BaseRequest

data class RestaurantPointsDetailRequest(
    val restaurantId: String?,
    val shippingType: String?
    ) : BaseRequest() {

    var cartId: String? = null
}
