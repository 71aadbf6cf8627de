package com.ca.jalvabex.model.common

/**
 * Passed as the source value under SOURCE_KEY, with OTHER for callers that fit no listed entry.
 */
enum class UDeskSourceEnum {
    RESTAURANT,
    ORDER_DETAIL,
    HOME,//购物车回首页
    ORDER_LIST,//订单页回首页
    USER_CENTER,//个人中心页
    IDENTITY_VERIFY,//编辑账户信息
    OTHER
}
