/*
 * Fixed set of request origins, each carrying a source string equal to its name.
 */
package com.ca.jalvabex.customer.app.p_goods.group.usecase

enum class FanDealsGoodsRequestSource(val source:String) {
    HOME("HOME"),
    SEARCH("SEARCH"),
    SEARCH_RECOMMEND("SEARCH_RECOMMEND")
}
