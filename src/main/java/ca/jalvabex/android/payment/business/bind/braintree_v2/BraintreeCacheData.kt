/*
 * Holds the started PayPal and Venmo pending requests in a process-wide singleton, so a bind flow
 * can read them back on resume and clear them afterwards.
 */
package ca.jalvabex.android.payment.business.bind.braintree_v2

import com.braintreepayments.api.paypal.PayPalPendingRequest
import com.braintreepayments.api.venmo.VenmoPendingRequest

object BraintreeCacheData {
    /**绑定paypal异步回调通知*/
    var cachePaypalPendingRequest: PayPalPendingRequest.Started? = null

    fun clearPaypalPendingRequest() {
        cachePaypalPendingRequest = null
    }


    /**绑定venmo异步回调通知*/
    var cacheVenmoPendingRequest: VenmoPendingRequest.Started? = null

    fun clearVenmoPendingRequest() {
        cacheVenmoPendingRequest = null
    }
}
