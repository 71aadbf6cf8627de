/*
 * Single-method callback interface, handed by the reward card down to its inner point layout.
 */
package com.ca.jalvabex.android.orders.complete.view.widgets

fun interface OnGetVipPointsClickListener {
    fun doGet()
}
