/*
 * Holds the address name and whether the map bubble shows its tag.
 */
package com.ca.jalvabex.android.orders.create.view.widgets

data class OrderCreateAddressMapBubbleViewData(
    val addressName: String?,
    val isShowTag: Boolean = true,
)
