package com.ca.jalvabex.model.coupon

/**
 * "12" (This number is only new customers.)
 * "13" (This number is only Regular Customers.)
 */
enum class CouponApplyEnum(val type:String) {
    /**
     * These strings are compared with Card.applyType, so they must match the values received
     * exactly.
     */
    SINGLE("0"),
    COUPON_PACKAGE("1"),
    NEW_CUSTOMER("12"),
    REGULAR_CUSTOMER("13")
}
