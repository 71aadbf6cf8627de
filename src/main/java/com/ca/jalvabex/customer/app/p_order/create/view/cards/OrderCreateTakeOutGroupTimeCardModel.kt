/*
 * Carries the shipping type and pre-order entity for the group time card.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderEntity

data class OrderCreateTakeOutGroupTimeCardModel(
    val shippingType: Int,
    val data: PreOrderEntity
)
