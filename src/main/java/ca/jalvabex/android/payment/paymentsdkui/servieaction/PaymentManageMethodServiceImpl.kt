/*
 * Supplies the manage-payment-method page request builder, pairing new empty request data with an
 * action bound to the given request manager.
 */
package ca.jalvabex.android.payment.paymentsdkui.servieaction

import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDKRequestManager
import ca.jalvabex.android.payment.paymentsdkui.model.PaymentRequestBuilder

class PaymentManageMethodServiceImpl constructor(var requestManager: FTPaymentSDKRequestManager) :
    PaymentManageMethodService {
    /**
     * Each call returns a new builder holding fresh data, so separate calls share no state.
     */
    override fun showPaymentManageMethodPage(): PaymentRequestBuilder<PaymentManageMethodRequestData> {
        return PaymentRequestBuilder(
            PaymentManageMethodRequestData(),
            PaymentManageMethodAction(requestManager)
        )
    }
}
