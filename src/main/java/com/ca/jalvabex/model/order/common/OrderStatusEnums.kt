/*
 * Order status constants, each exposing its Int value to Java as a field.
 */
package com.ca.jalvabex.model.order.common

/**
 * 订单状态枚举 (外卖/拼团)
 */
enum class OrderStatusEnums(@JvmField val value: Int) {
    STATUS_ENUM_9(9),
    STATUS_ENUM_M1(-1),
    STATUS_ENUM_M2(-2),
    STATUS_ENUM_M5(-5),
}
