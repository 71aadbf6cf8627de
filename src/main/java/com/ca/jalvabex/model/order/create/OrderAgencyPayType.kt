/*
 * Maps paying through a friend to 1 and paying oneself to 0.
 */
package com.ca.jalvabex.model.order.create

enum class OrderAgencyPayType(val type: Int) {
    ORDER_PAY_FRIEND(1),
    ORDER_PAY_SELF(0)
}
