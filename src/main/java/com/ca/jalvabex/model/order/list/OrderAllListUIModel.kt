/*
 * Groups an order list with a has-next flag and a session id.
 */
package com.ca.jalvabex.model.order.list

class OrderAllListUIModel(
    val hasNext: Boolean?,
    val sessionId: String?,
    val orderList: MutableList<OrderListUIModel>?
)
