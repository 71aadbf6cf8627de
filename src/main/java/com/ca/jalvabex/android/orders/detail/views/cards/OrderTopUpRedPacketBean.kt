/*
 * Holds the optional title and button label for the top-up red packet card.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

data class OrderTopUpRedPacketBean(
    val title: String?,
    val button: String?,
)
