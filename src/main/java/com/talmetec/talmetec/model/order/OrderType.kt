/*
 * Kinds of order the app tells apart, each mapped to a menu type.
 */
package com.talmetec.talmetec.model.order

enum class OrderType {
    LUNCH, ON_DEMAND, PICKUP, GROCERY, DINE_IN, PREORDER
}
