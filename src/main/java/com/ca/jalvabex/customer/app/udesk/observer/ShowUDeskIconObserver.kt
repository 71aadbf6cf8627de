package com.ca.jalvabex.customer.app.udesk.observer

/**
 * Told whether the customer-service icon should be shown.
 */
fun interface ShowUDeskIconObserver {
    fun onShowUDeskIcon(show: Boolean)
}
