/*
 * Values for the exchange-goods call: restaurant id, shipping type and coupon id, on top of
 * BaseRequest.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.usecase

import ca.jalvabex.common.base.request.BaseRequest

data class ExchangeGoodsRequest(
    val restaurantId: String?,
    val shippingType: String?,
    val couponId: String?
) : BaseRequest()
