/*
 * Tracks one checkout visit with three flags and decides when to send view, order and abandon-cart
 * events through the inherited trackEvent. Landing on the page sends the view event and clears the
 * flags, so each visit starts fresh. Viewing fees and placing an order then set flags, which
 * dismissal reads to choose whether to send abandon-cart.
 */
package com.talmetec.talmetec.service.optimizely.experiments.base

import com.talmetec.talmetec.service.optimizely.constants.EventKey

abstract class BaseCheckoutExperiment : BaseExperiment() {

    /**
     * Internal rather than private, so code elsewhere in the module can read or set the order flag
     * that blocks abandon-cart.
     */
    internal var didCheckout = false

    private var didCloseAppOnCheckout = false
    private var didViewCheckoutFees = false

    /**
     * Sends two events carrying the same amount, so an order of 12.5 is reported as both
     * ORDER_PLACED and ORDER_AMOUNT with 12.5.
     */
    open fun userDidPlaceOrder(amount: Float) {
        didCheckout = true

        trackEvent(EventKey.ORDER_PLACED, amount)
        trackEvent(EventKey.ORDER_AMOUNT, amount)
    }

    fun userDismissedCheckoutPage() {
        // Abandon cart fires only if fees were viewed on this visit, no order was placed and the
        // app-close flag is not set.
        if (canSendAbandonCartEvent()) {
            trackEvent(EventKey.ABANDON_CART)
        }
    }

    fun userHasViewedFees() {
        didViewCheckoutFees = true
    }

    fun userLandedOnCheckoutPage() {
        trackEvent(EventKey.VIEW_SCREEN)
        // Runs after the view event, so a fee view or order from the previous visit cannot trigger
        // abandon-cart on this one.
        resetFlags()
    }

    private fun canSendAbandonCartEvent(): Boolean {
        return didViewCheckoutFees && !didCloseAppOnCheckout && !didCheckout
    }

    private fun resetFlags() {
        didViewCheckoutFees = false
        didCloseAppOnCheckout = false
        didCheckout = false
    }
}
