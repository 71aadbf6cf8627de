/*
 * Names the three point sources, each with a type string equal to its constant name.
 */
package com.ca.jalvabex.model.order.success

/**
 * 积分类型
 * **/
enum class OrderPaySuccessRewardPointType(val type:String) {
    PLATFORM_SCORE("PLATFORM_SCORE"),
    MERCHANT_SCORE("MERCHANT_SCORE"),
    CASHBACK_SCORE("CASHBACK_SCORE")
}
