/*
 * Names the two search screens whose history panels HistoryKeywordView lays out differently.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.widgets

enum class HistoryKeywordSource(val source: String) {
    GOODS_SEARCH("goodsSearch"),            // 商品搜索
    RESTAURANTS_SEARCH("restaurantsSearch") // 门店商品搜索
}
