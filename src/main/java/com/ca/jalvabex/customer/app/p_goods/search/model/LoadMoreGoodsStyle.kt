/*
 * Two load-more styles, SEARCH_RESULT and RECOMMEND, each with a camel-case string.
 */
package com.ca.jalvabex.customer.app.p_goods.search.model

enum class LoadMoreGoodsStyle(val style: String) {
    SEARCH_RESULT("searchResult"),
    RECOMMEND("recommend")
}
