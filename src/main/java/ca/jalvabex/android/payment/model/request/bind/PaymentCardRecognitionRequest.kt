/*
 * Carries the card recognition request fields, every one nullable, as a PaymentBaseRequest
 * subclass with no logic of its own.
 */
package ca.jalvabex.android.payment.model.request.bind

import ca.jalvabex.android.payment.net.base.usecase.PaymentBaseRequest

class PaymentCardRecognitionRequest(
    val requestId: String?,
    val iin: String?,
    val countryId: String?,
    val origin: String?,
    val clientSecretKey: String?,
    val txnNo: String?
) : PaymentBaseRequest()
