/*
 * Single-method interface, so a lambda can implement it; receives the address to navigate to.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

fun interface OnNavigationClickListener {
    fun onNavigation(address: String)
}
