/*
 * Carries the pre-order, its shipping type and whether the shipping-type tab bar is displayed.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderEntity

data class OrderCreateTakeOutGroupCardModel(
    val shippingType: Int,
    val data: PreOrderEntity,
    val hasDisplayShippingTypeTabBar: Boolean
)
