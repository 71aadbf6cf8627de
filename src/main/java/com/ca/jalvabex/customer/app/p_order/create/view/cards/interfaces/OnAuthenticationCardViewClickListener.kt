/*
 * Callback with no arguments, fired when the authentication card is clicked.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces

interface OnAuthenticationCardViewClickListener {
    fun onAuthenticationClick()
}
