/*
 * Implements the post-pay service by pairing new default request data with a PaymentPostPayAction
 * on the request manager.
 */
package ca.jalvabex.android.payment.paymentsdkui.servieaction

import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDKRequestManager
import ca.jalvabex.android.payment.paymentsdkui.model.PaymentRequestBuilder

class PaymentPostPayServiceImpl constructor(var requestManager: FTPaymentSDKRequestManager) :
    PaymentPostPayService {
    /**
     * A new data object and action are created per call, so builders never share request data.
     */
    override fun showPostPaymentPage(): PaymentRequestBuilder<PaymentPostPayRequestData> {
        return PaymentRequestBuilder(
            PaymentPostPayRequestData(),
            PaymentPostPayAction(requestManager)
        )
    }
}
