/*
 * Lists the restaurant-detail metric events as enum constants, each holding its event string in
 * `event`; the file has no logic.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl

/**
 * Each event name lives in `event`, not the constant name: MERCHANT_CART_CHECK_OUT holds
 * "MerchantCartCheckout", so renaming a constant leaves the string unchanged.
 */
enum class RestaurantSentryMetricsEvent(val event: String) {
    /**商家详情页显示*/
    CNRESTAURANT_DETAIL_SHOW("CNRestaurantDetailShow"),

    //CNRestaurantGoodsListAddToCart
    CNRESTAURANT_GOODS_LIST_ADD_TO_CART("CNRestaurantGoodsListAddToCart"),

    //GoodsDetailShow
    GOODS_DETAIL_SHOW("GoodsDetailShow"),

    //CNRestaurantDetailSearchShow
    CNRESTAURANT_DETAIL_SEARCH_SHOW("CNRestaurantDetailSearchShow"),

    //GoodsAttributeShow
    GOODS_ATTRIBUTE_SHOW("GoodsAttributeShow"),

    //CNRestaurantChangeShippingType
    CNRESTAURANT_CHANGE_SHIPPING_TYPE("CNRestaurantChangeShippingType"),

    //MerchantCartCheckout
    MERCHANT_CART_CHECK_OUT("MerchantCartCheckout"),
    //CNRestaurantDetailReload
    CNRESTAURANT_DETAIL_RELOAD("CNRestaurantDetailReload"),
    //CNRestaurantDetailAttribute
    CNRESTAURANT_DETAIL_ATTRIBUTE("CNRestaurantDetailAttribute"),

    //CNRestaurantDetailCardId
    CNRESTAURANT_DETAIL_CARTID("CNRestaurantDetailCardId")
}
