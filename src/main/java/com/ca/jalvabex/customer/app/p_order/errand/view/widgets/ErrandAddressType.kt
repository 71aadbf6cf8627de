/*
 * The two errand address roles, each with a lowercase string key.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

enum class ErrandAddressType(val type: String) {
    PICKUP_ADDRESS("pickup_address"),
    DELIVERY_ADDRESS("delivery_address")
}
