/*
 * Holds the reason id that switches the feedback dialog to free-text input.
 */
package com.ca.jalvabex.android.restaurant.gooddetail.dialog

internal const val OTHER_REASON_ID = "OTHER"
