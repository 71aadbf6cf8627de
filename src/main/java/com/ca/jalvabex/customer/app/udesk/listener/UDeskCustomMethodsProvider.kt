package com.ca.jalvabex.customer.app.udesk.listener

import ca.jalvabex.android.udesk.listener.CustomMethodsProvider
import com.ca.jalvabex.customer.app.udesk.observer.UDeskIconSubscription

/**
 * The udesk library shows or hides the app's customer-service entrance through this.
 */
class UDeskCustomMethodsProvider : CustomMethodsProvider {
    override fun showUDeskServiceIcon(show: Boolean) {
        UDeskIconSubscription.getInstance().notifyShowUDeskIcon(show)
    }
}
