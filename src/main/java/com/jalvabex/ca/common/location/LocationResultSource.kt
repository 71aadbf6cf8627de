/*
 * Numeric codes tagging where a location result came from.
 */
package com.jalvabex.ca.common.location

/**
 *  定位返回类型的来源：当前位置，最后位置，缓存位置。
 */
enum class LocationResultSource(val type: Int) {
    CURRENT_LOCATION(0),
    LAST_LOCATION(1),
    CACHE_LOCATION(2)

}
