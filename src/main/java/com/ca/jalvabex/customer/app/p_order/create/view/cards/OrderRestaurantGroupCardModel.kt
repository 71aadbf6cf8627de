/*
 * Immutable input for the restaurant group card: a fallback shipping type plus the pre-order data.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderEntity

data class OrderRestaurantGroupCardModel(
    val shippingType: Int,
    val data: PreOrderEntity?
)
