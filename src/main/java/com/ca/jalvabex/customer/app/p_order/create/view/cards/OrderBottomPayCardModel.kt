/*
 * Groups the bottom pay card's data: a nullable summary and tip plus a pre-order entity that is
 * always present.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderEntity
import com.ca.jalvabex.model.order.create.OrderTipEntityV2
import com.ca.jalvabex.model.order.create.PreOrderSummaryEntity

data class OrderBottomPayCardModel(
    val summary: PreOrderSummaryEntity?,
    val tip: OrderTipEntityV2?,
    val orderEntity: PreOrderEntity
)
