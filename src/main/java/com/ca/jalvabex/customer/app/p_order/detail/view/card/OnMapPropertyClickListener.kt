/*
 * Callbacks for a tap on a map marker and for the map refresh button.
 */
package com.ca.jalvabex.customer.app.p_order.detail.view.card

interface OnMapPropertyClickListener {
    fun onInfoWindowClick()
    fun onRefresh()
}
