/*
 * Groups the shipping type, address type, pre-order entity and tab bar presence into a single
 * model for the top group card.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderEntity

data class OrderTopGroupCardModel(val shippingType: Int,
                                  val addressType: String?,
                                  val orderEntity: PreOrderEntity,
                                  val hasShippingTypeTabBar: Boolean)
