/*
 * Mutable selection flag and optional package ID for a coupon package request.
 */
package com.ca.jalvabex.customer.app.order.customerview

data class OrderCouponPackageRequestEntity(
    var isSelected: Boolean = false,
    var packageId: String? = null
)
