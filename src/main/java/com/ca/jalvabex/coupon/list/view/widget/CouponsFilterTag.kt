/*
 * Lists the filter tag values that CouponListMagicIndicatorData.filterTag is compared against.
 */
package com.ca.jalvabex.coupon.list.view.widget

enum class CouponsFilterTag(val value: String) {
    DEFAULT("DEFAULT"),
    SUPER_COUPON("SUPER_COUPON"),
    TAKEAWAY("TAKEAWAY"),
    GROUP("GROUP"),
    IN_STORE("IN_STORE"),
    ELSE("ELSE"),
}
