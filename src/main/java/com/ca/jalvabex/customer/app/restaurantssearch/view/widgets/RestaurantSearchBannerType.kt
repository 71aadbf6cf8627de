/*
 * Banner kinds for restaurant search, each carrying a string key in its type property.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.widgets

enum class RestaurantSearchBannerType(val type: String) {
    SEARCH_BANNER_IN_STORE("inStore"), SEARCH_BANNER_DAILY_SPECIAL_OFFER("specialOffer"),
    SEARCH_BANNER_NULL("bannerNull"), SEARCH_BANNER_DINE_IN_GROUP("dineInGroup"),
    SEARCH_BANNER_LOCAL_LIFE_POST("localLifePost")
}
