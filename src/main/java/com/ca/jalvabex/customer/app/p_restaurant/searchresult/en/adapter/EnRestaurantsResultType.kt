package com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.adapter

/**
 * 搜索结果列表使用的 item type
 */
enum class EnRestaurantsResultType(val component: String, val type: Int) {
    /**
     * 搜索为空
     */
    SEARCH_EMPTY("search_empty", -1),

    /**
     * 分割线
     */
    RECOMMEND_LINE("recommend_line", -2)
}
