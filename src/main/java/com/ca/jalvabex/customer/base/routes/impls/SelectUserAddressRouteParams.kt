/*
 * Immutable holder of one route's arguments; only shippingType and the two Boolean flags must be
 * non-null.
 */
package com.ca.jalvabex.customer.base.routes.impls

data class SelectUserAddressRouteParams(
    val restaurantId: String?,
    val shippingType: String,
    val isPickupAvailable: Boolean,
    val bulkDeliverySn: String?,
    val addressId: Long?,
    val isConfirmOrderPage: Boolean,
    val cartId: String?,
    val rTraceId: String?,
    val batchCode: String?,
)
