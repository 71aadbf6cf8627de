/*
 * User levels keyed by single letters; only LEVEL_C counts as sufficient points.
 */
package com.ca.jalvabex.model.restaurant.detail

enum class RestaurantDetailStorePointsUserType(val type: String) {
    LEVEL_A("A"),
    LEVEL_B("B"),
    LEVEL_C("C")
}
