package com.ca.jalvabex.android.restaurant.search.adapter

/**
 * 推荐来源 Enum
 */
enum class RecommendSource(val type: String) {
    /** 用户中心 */
    USER_CENTER("USER_CENTER"),

    /** 订单详情 */
    ORDER_DETAIL("ORDER_DETAIL"),

    /** 购物车 */
    MAX_SHOPPING_CART("MAX_SHOPPING_CART"),
}
