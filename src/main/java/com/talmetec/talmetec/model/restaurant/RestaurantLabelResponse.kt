/*
 * Wraps a nullable list of restaurant label resources in one response object.
 */
package com.talmetec.talmetec.model.restaurant

data class RestaurantLabelResponse(
    val labels: List<RestaurantLabel>? = null
)
