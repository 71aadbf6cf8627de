/*
 * Coupon-expiry view actions, each carrying its lowercase string type.
 */
package com.ca.jalvabex.other.bottomview.view

enum class CouponExpireViewAction(val type: String) {

    CLOSED("closed"),

    JUMP("jump"),

    LOAD("load")
}
