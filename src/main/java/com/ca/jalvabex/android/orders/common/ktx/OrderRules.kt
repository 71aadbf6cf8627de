package com.ca.jalvabex.android.orders.common.ktx

/**
 * 规则类型
 */
enum class OrderRules(val value:String) {
    /**
     * 顾客规则
     */
    RULE_USER("user"),

    /**
     * 商家规则
     */
    RULE_RESTAURANT("restaurant"),

    /**
     * 配送员规则
     */
    RULE_DELIVERER("deliverer");
    // type: user/restaurant/deliverer
}
