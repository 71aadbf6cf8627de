/*
 * Maps each coupon kind to the string code held in type.
 */
package com.ca.jalvabex.model.coupon

enum class CouponTypeEnum(val type: String) {
    NORMAL("normal"),
    FREIGHT("shipping"),
    MEMBER_BUY("membership")
}
