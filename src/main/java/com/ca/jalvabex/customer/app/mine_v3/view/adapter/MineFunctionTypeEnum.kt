/*
 * These type strings are compared exactly with FunctionEntrance.type in bindData and
 * getIconResource, so case matters.
 */
package com.ca.jalvabex.customer.app.mine_v3.view.adapter

/**
 * Mine function entrance types
 */
enum class MineFunctionTypeEnum(val type: String) {
    COUPON("coupon"),
    VOUCHERS("vouchers"),

    // group coupon
    GROUP_COUPON("groupCoupons"),
    RESTAURANT_INTEGRAL("points"),
    TASK("task"),
    REDDMABLES("Redeemables"),
}
