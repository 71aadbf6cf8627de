/*
 * Callback that receives the order id when a copy action fires.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

interface OnCopyOrderClickListener {
    fun onCopy(orderId: String)
}
