package com.ca.jalvabex.model.restaurant.detail

/**
 * Each constant carries the string sent by the server, not its own name.
 */
enum class RestaurantBannerActivityType(val type: String) {
    GOODS("SINGLE"), // SINGLE 商品类型
    LINK("URL"), // URL 链接类型
    ACTIVITY("MULTI") // MULTI 活动类型
}
