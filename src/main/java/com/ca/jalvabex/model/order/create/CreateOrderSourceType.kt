/*
 * Names the order source types used when creating an order, each with its string form.
 */
package com.ca.jalvabex.model.order.create

/**********************
 *功能描述:创建订单时，订单类型
 ***********************/
enum class CreateOrderSourceType(val type: String) {
    DEFAULT(type = "DEFAULT"),
    CANCEL_REORDER(type = "CANCEL_REORDER")
}
