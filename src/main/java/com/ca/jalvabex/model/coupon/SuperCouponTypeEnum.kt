/*
 * Two fixed coupon types, each carrying its own name as type.
 */
package com.ca.jalvabex.model.coupon

enum class SuperCouponTypeEnum(val type: String) {
    COMMON("COMMON"),
    UPGRADE("UPGRADE")
}
