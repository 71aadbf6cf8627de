/*
 * Restaurant availability kinds, each paired with its string code.
 */
package com.ca.jalvabex.model.restaurant.detail

enum class RestaurantStatusType(val type: String) {
    CLOSED("CLOSED"), BUSY("BUSY"), NONE("NONE")
}
