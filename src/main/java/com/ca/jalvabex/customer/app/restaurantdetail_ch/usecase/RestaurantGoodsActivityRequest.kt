/*
 * Mutable parameter holder for the goods activity query; shippingType defaults to 1 and the string
 * fields may stay null.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

import ca.jalvabex.common.base.request.BaseRequest

class RestaurantGoodsActivityRequest : BaseRequest() {
    var restaurantId: String? = null
    var activityId: String? = null
    var rTraceId: String? = null
    var cartId: String? = null
    var shippingType = 1
}
