/*
 * Assigns each coupon button kind an Int code, stored in type.
 */
package com.ca.jalvabex.model.coupon

enum class CouponButtonType(val type:Int) {
    COUPON_USER(0),
    RECEIVE_AND_USE(1),
    MEMBER_COUPON_NOW_USE(2),
    BUY_MEMBER(3),
    POINT_EXCHANGE(4),
    COUPON_SWELL(5),
    COUPON_SWELL_LINK(6),
    POINT_SWELL(7),
}
