/*
 * Labels an in-store display as either a search or a recommendation.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

enum class RestaurantSearchInStoreDisplayType(val type: String) {
    SEARCH("search"),//search
    RECOMMEND("recommend")//推荐
}
