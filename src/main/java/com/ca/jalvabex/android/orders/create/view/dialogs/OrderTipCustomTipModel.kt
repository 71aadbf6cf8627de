/*
 * Holds an optional subtitle and optional inclusive bounds for a custom tip.
 */
package com.ca.jalvabex.android.orders.create.view.dialogs

data class OrderTipCustomTipModel(val title:String?,val min:Double?,val max:Double?)
