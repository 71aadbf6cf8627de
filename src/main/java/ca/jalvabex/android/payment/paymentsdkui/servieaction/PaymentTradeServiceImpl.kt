/*
 * Builds a trade page request by pairing fresh, empty trade request data with a new trade action
 * on the same request manager, once per call.
 */
package ca.jalvabex.android.payment.paymentsdkui.servieaction

import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDKRequestManager
import ca.jalvabex.android.payment.paymentsdkui.model.PaymentRequestBuilder

class PaymentTradeServiceImpl(var requestManager: FTPaymentSDKRequestManager) : PaymentTradeService {

    override fun showTradePage(): PaymentRequestBuilder<PaymentTradeRequestData> {
        return PaymentRequestBuilder(PaymentTradeRequestData(), PaymentTradeAction(requestManager))
    }

}
