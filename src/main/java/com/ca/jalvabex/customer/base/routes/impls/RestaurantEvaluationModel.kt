/*
 * Immutable value holder whose generated equals, hashCode and copy cover all six fields; only the
 * Boolean and Int fields are non-nullable.
 */
package com.ca.jalvabex.customer.base.routes.impls

data class RestaurantEvaluationModel(
    val restaurantId: String?,
    val sn: String?,
    val rTraceId: String?,
    val isSelectedReviews: Boolean,
    val shippingType: Int,
    val cartId: String?
)
