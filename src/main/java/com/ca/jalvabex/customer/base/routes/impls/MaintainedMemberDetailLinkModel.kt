package com.ca.jalvabex.customer.base.routes.impls

/**
 * des: member detail model
 *
 */

data class MaintainedMemberDetailLinkModel(
    val source: String?,
    val primeType: String?,
    val couponId: String?,
    val cardId: String?,
    val cardType: String?
)
