/*
 * Declares one entry point, which returns a request builder typed to
 * PaymentManageMethodRequestData.
 */
package ca.jalvabex.android.payment.paymentsdkui.servieaction

import ca.jalvabex.android.payment.paymentsdkui.model.PaymentRequestBuilder

interface PaymentManageMethodService {

    fun showPaymentManageMethodPage(): PaymentRequestBuilder<PaymentManageMethodRequestData>

}
