/*
 * Kinds of points task, each paired with its string code.
 */
package com.ca.jalvabex.model.restaurant.detail

enum class RestaurantPointsTaskItemType(val type: String) {
    ORDER("CREATE_ORDER"), REVIEW("REVIEW"), FAVORITE("FAVORITE")
}
