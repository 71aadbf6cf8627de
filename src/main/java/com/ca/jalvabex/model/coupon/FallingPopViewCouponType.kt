/*
 * Maps each coupon kind to the string carried in couponType of a falling pop view, held in its
 * type field.
 */
package com.ca.jalvabex.model.coupon

enum class FallingPopViewCouponType(val type: String) {
    /**
     * takeout
     */
    COUPON_COMMON("NORMAL"),

    /**
     * express
     */
    COUPON_EXPRESS("EXPRESS"),
    COUPON_SUPER("SUPER_COUPON"),
    COUPON_SUPER_PACKAGE("SUPER_COUPON_PACKAGE"),
    /**
     * pickup
     */
    COUPON_IN_STORE("IN_STORE"),
    /**
     * pickup
     */
    COUPON_VOUCHER("MERCHANT_VOUCHER");
}
