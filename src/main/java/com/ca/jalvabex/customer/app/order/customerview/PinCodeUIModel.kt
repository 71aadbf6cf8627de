/*
 * Pairs a shipping type with the pin code entity that PinCodeCardView displays.
 */
package com.ca.jalvabex.customer.app.order.customerview

import com.ca.jalvabex.model.order.create.OrderPinCodeEntity

data class PinCodeUIModel(
    val shippingType: Int,
    val data: OrderPinCodeEntity?,
)
