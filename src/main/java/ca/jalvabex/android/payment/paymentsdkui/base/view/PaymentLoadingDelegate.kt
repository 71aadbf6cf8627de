/*
 * Contract for showing and hiding a per-activity loading indicator, with tap-outside cancelling
 * off by default.
 */
package ca.jalvabex.android.payment.paymentsdkui.base.view

import android.app.Activity

interface PaymentLoadingDelegate {

    fun showLoading(activity: Activity, canceledOnTouchOutside: Boolean = false)

    fun dismissLoading()
}
