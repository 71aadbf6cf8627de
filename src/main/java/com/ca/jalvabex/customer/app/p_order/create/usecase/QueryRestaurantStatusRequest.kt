/*
 * Carries the shipping type and restaurant id for the restaurant status query.
 */
package com.ca.jalvabex.customer.app.p_order.create.usecase

import ca.jalvabex.common.base.request.BaseRequest

data class QueryRestaurantStatusRequest(
    val shippingType:Int?,
    val restaurantId:String?
):BaseRequest()
