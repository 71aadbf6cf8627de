/*
 * Holds the card details entered for binding, plus an optional scanned number, brand and issuer
 * country.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

data class PaymentStripeBindCardInputData(
    val cardNo: String,
    val expiryMonth: Int,
    val expiryYear: Int,
    val cvc: String,
    val postalCode: String?,
    val scannedCardNo: String? = null,
    val brandName: String? = null,
    val issuerCountry: String?
)
