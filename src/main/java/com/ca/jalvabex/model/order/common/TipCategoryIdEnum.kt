/*
 * Pairs each tip category with the numeric id stored in its id property.
 */
package com.ca.jalvabex.model.order.common

/**
 * Tip 类型枚举
 */
enum class TipCategoryIdEnum(val id: Int) {
    LATER(4), ARRIVED(2), CUSTOM(3)
}
