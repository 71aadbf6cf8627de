/*
 * Holds the parsed restaurant list link: shipping type, optional link and goods flag.
 */
package com.ca.jalvabex.customer.base.routes.impls

data class MaintainedRestaurantListLinkModel(
    val shippingType: Int,
    val link: String?,
    val isShowGoods: Boolean
)
