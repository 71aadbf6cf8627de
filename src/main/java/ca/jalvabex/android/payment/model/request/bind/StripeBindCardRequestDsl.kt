/*
 * Declares the chainable setters for a card binding request, each returning the builder. The DSL
 * marker stops members of an outer builder receiver from being called implicitly inside nested
 * blocks.
 */
package ca.jalvabex.android.payment.model.request.bind

@StripeBindCardRequestAnnotation
interface StripeBindCardRequestDsl {
    fun traceInfo(requestId: String?): StripeBindCardRequestDsl
    fun bindToken(nonceFromClient: String?, configId: Int?): StripeBindCardRequestDsl
    fun billingPostalCode(postalCode: String?): StripeBindCardRequestDsl
    /**
     * scannedCardCiphertext defaults to null, so callers with only typed card data can pass one
     * argument.
     */
    fun encryptedCardInfo(
        cardCiphertext: String?,
        scannedCardCiphertext: String? = null
    ): StripeBindCardRequestDsl

    fun stripeSdkResult(
        success: Boolean?,
        errorCode: String?,
        errorMessage: String?,
        errorExt: Map<String, String>? = null
    ): StripeBindCardRequestDsl

    fun cardInfo(
        expMonth: String?,
        expYear: String?,
        iin: String?,
        last4: String?,
        brandName: String?,
        issuerCountry: String?
    ): StripeBindCardRequestDsl

    fun origin(origin: String?): StripeBindCardRequestDsl
    fun orderInfo(clientSecretKey: String?, txnNo: String?): StripeBindCardRequestDsl
    fun retryTimes(retryTimes: Int?): StripeBindCardRequestDsl
}
