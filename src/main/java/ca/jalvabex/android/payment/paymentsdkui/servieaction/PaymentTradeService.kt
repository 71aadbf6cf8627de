/*
 * Declares how callers obtain a builder for showing the trade page.
 */
package ca.jalvabex.android.payment.paymentsdkui.servieaction

import ca.jalvabex.android.payment.paymentsdkui.model.PaymentRequestBuilder

interface PaymentTradeService {

    fun showTradePage(): PaymentRequestBuilder<PaymentTradeRequestData>

}
