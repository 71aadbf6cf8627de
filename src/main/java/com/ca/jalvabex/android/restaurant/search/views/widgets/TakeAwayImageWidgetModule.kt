/*
 * Immutable bind data for TakeAwayImageWidget; every field except isShippingFree may be null.
 */
package com.ca.jalvabex.android.restaurant.search.views.widgets

data class TakeAwayImageWidgetModule(
    val photoUrl: String?,
    val promoteType: String?,
    val displayShipping: String?,
    val isShippingFree: Boolean
)
