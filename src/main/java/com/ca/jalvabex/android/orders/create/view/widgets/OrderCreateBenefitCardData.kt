/*
 * Pairs a pre-order benefit, which may be null, with an integer shipping type.
 */
package com.ca.jalvabex.android.orders.create.view.widgets

import com.ca.jalvabex.model.order.create.PreOrderBenefitEntity

data class OrderCreateBenefitCardData(
    val benefit: PreOrderBenefitEntity?,
    val shippingType: Int
)
