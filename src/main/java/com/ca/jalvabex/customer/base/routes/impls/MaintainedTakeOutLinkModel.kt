/*
 * Holds a parsed take-out link: its shipping mode, the forwarded link and the goods-display flag.
 */
package com.ca.jalvabex.customer.base.routes.impls

data class MaintainedTakeOutLinkModel(
    val shippingType: Int,
    val link: String?,
    val isShowGoods: Boolean
)
