/*
 * Carries the optional title and tips text for the refund tips card.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

data class OrderTipsRefundCardData constructor(
    val title: String?,
    val tips: String?
)
