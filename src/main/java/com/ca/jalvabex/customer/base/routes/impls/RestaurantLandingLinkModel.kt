/*
 * Has the same eight nullable string fields as the goods landing model but is a separate type, so
 * instances of the two never compare equal.
 */
package com.ca.jalvabex.customer.base.routes.impls

data class RestaurantLandingLinkModel(
    val shippingType: String?,
    val link: String?,
    val title: String?,
    val subTitle: String?,
    val bgUrl: String?,
    val statusBarColor: String?,
    val style: String?,
    val business: String?
)
