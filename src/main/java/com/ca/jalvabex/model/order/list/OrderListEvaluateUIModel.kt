/*
 * Wraps a page of order list items with a nullable has-next paging flag.
 */
package com.ca.jalvabex.model.order.list

class OrderListEvaluateUIModel(
    val hasNext: Boolean?,
    val ordersList: MutableList<OrderListUIModel>,
)
