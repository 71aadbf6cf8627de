/*
 * Lists the restaurant button styles, each with its integer type code.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.model

enum class RestaurantButtonStyle(val type: Int) {
    NORMAL(0),
    SUPER_COUPON(1),
    MUST_EAT(2)
}
