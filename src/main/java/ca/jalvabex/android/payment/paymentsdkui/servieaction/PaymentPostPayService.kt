/*
 * Declares the single call that returns a builder of post-pay request data.
 */
package ca.jalvabex.android.payment.paymentsdkui.servieaction

import ca.jalvabex.android.payment.paymentsdkui.model.PaymentRequestBuilder

interface PaymentPostPayService {
    fun showPostPaymentPage(): PaymentRequestBuilder<PaymentPostPayRequestData>
}
