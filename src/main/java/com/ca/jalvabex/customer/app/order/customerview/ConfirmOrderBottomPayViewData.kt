/*
 * Input for the bottom pay bar: an order summary, plus tracking values that default to 1 and
 * false.
 */
package com.ca.jalvabex.customer.app.order.customerview

import com.ca.jalvabex.customer.app.order.model.OrderSummaryEntity

data class ConfirmOrderBottomPayViewData(
    val summaryEntity: OrderSummaryEntity?,
    val shippingType: Int? = 1,
    val isNewUsersPromo: Boolean? = false
)
