/*
 * Immutable request carrying the Google Pay token and two transaction numbers for the Adyen result
 * call.
 */
package ca.jalvabex.android.payment.paymentsdkui.usecase

import ca.jalvabex.android.payment.net.base.usecase.PaymentBaseRequest

class PaymentAdyenGooglePayResultRequest(val token: String?, val extraDataTxnNo: String?, val txnNo: String?) : PaymentBaseRequest()
