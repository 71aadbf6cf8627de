/*
 * Holds the nullable pre-order address that backs the pick-up card.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.model.order.create.PreOrderAddressEntity

data class OrderPickUpMobileCardModel(
    val data: PreOrderAddressEntity?
)
