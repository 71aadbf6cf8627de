package com.ca.jalvabex.customer.app.udesk.observer

/**
 * Passes the udesk library's "show the service icon" calls to the one icon registered (the home floating icon).
 */
class UDeskIconSubscription private constructor() {

    private var observer: ShowUDeskIconObserver? = null

    fun registerShowUDeskIconObserver(observer: ShowUDeskIconObserver) {
        this.observer = observer
    }

    fun unregisterShowUDeskIconObserver() {
        observer = null
    }

    fun notifyShowUDeskIcon(show: Boolean) {
        observer?.onShowUDeskIcon(show)
    }

    companion object {
        private val instance = UDeskIconSubscription()

        @JvmStatic
        fun getInstance(): UDeskIconSubscription = instance
    }
}
