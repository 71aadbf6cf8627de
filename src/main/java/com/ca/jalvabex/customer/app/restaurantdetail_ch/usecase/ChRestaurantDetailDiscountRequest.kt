/*
 * Mutable parameters for the restaurant detail discount query; every field defaults to null, so
 * callers set only what they have.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

import ca.jalvabex.common.base.request.BaseRequest

class ChRestaurantDetailDiscountRequest(
    var id: String? = null,
    var shippingType: String? = null,
    var sn: String? = null,
    var rTraceId: String? = null,
    var sessionId: String? = null
) : BaseRequest() {

}
