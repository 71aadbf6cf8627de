/*
 * Pairs a shipping type with its optional pre-order time data for the delivery time card.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderTimeEntity

data class OrderTimeCardModel(val shippingType: Int, val data: PreOrderTimeEntity?)
