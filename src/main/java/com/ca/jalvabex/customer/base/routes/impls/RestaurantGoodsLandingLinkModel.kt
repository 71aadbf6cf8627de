/*
 * Holds eight nullable strings that the generated equals compares one by one, with shippingType
 * kept as text here rather than Int.
 */
package com.ca.jalvabex.customer.base.routes.impls

data class RestaurantGoodsLandingLinkModel(
    val shippingType: String?,
    val link: String?,
    val title: String?,
    val subTitle: String?,
    val bgUrl: String?,
    val statusBarColor: String?,
    val style: String?,
    val business: String?
)
