/*
 * Enumerates the row kinds of the dine-in search result list, each with an integer code;
 * convertToDineInListData tags every row it builds as DINE_IN_STORE_PRODUCT_VIEW.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

enum class DineInResultViewType(val type: Int) {
    // 商店 + 商品
    DINE_IN_STORE_PRODUCT_VIEW(1),
    // 空界面
    EMPTY_VIEW(2),
    // 推荐分割线
    RECOMMEND_DIVIDER_VIEW(3),
    // 新餐牌搜索结果数据
    NEW_DINE_IN_STORE_PRODUCT_VIEW(4),
    // 新餐牌搜索结果数据-选择提示
    NEW_DINE_IN_STORE_CHOICE_NOTE_VIEW(5),
    // 新餐牌搜索结果数据-商品推荐列表
    NEW_DINE_IN_STORE_PRODUCT_RECOMMEND_VIEW(6),
}
