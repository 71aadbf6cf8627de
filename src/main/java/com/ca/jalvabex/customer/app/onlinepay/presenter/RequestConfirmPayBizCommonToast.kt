/*
 * Passed as bizCommonToast for confirm-pay; returns false for every code.
 */
package com.ca.jalvabex.customer.app.onlinepay.presenter

object RequestConfirmPayBizCommonToast : (Int) -> Boolean {
    override fun invoke(p1: Int): Boolean {
        return false
    }
}
