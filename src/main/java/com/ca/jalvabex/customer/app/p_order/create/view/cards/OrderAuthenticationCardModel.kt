/*
 * Holds a mutable ID card value alongside the optional pre-order authentication entity.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.model.order.create.PreOrderAuthenticationEntity

data class OrderAuthenticationCardModel(
    var idCard: String?,
    val data: PreOrderAuthenticationEntity?,
)
