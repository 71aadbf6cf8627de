/*
 * Bundles a shipping type with an optional PIN code entity for one card.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.model.order.create.OrderPinCodeEntity

data class OrderPinCodeCardModel(
    val shippingType: Int,
    val data: OrderPinCodeEntity?
)
