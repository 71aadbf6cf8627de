/*
 * Row kinds of the search list, where each code is what a bean's type and a provider's viewType()
 * must match.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.adapter

enum class RestaurantsSearchResultViewTag(val tag: String, val code: Int) {

    RESTAURANT_GOODS("restaurant_goods", 1),
    SEARCH_EMPTY("search_empty", 2),
    RECOMMEND_LINE("recommend_line", 3),
    RESTAURANT_GOODS_CPC_ADS("restaurant_goods_cpc_ads", 4)
}
