/*
 * Immutable data holder pairing content text and a phone string with an isReminded flag.
 */
package com.ca.jalvabex.android.orders.detail.views.dialogs

data class OrderUrgeRestaurantDialogModel(
    val content: String,
    val phone: String,
    val isReminded: Boolean
)
