/*
 * Lists the pickup-list click sources, each carrying its string value in type.
 */
package com.ca.jalvabex.model.restaurant.detail

/**
 * 自提列表的点击路口。
 *
 */
enum class RestaurantTraceSourceType(val type: String) {
    PICKUP_LIST("pickupList"),

    /**
     * 自提列表滚动区
     */
    PICKUP_SLIDER("pickupSlider")
}
