/*
 * Pairs a shipping type with an optional premium delivery entity for one card.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.model.order.create.OrderPremiumDeliveryEntity

data class OrderPremiumDeliveryCardModel(
    val shippingType: Int,
    val data: OrderPremiumDeliveryEntity?
)
