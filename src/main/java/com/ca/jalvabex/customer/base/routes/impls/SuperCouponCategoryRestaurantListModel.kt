/*
 * Holds three nullable strings; generated equals compares all of them.
 */
package com.ca.jalvabex.customer.base.routes.impls

data class SuperCouponCategoryRestaurantListModel(
    val link: String?,
    val superCouponId: String?,
    val superCouponCategory: String?
)
