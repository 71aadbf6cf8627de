/*
 * Carries total and discount price strings plus a flag for expand support.
 */
package com.ca.jalvabex.android.orders.detail.views.widgets

data class OrderDetailTotalAmountViewModel(
    val totalPrice:String?,
    val discountsPrice:String?,
    val isSupportExpand: Boolean
)
