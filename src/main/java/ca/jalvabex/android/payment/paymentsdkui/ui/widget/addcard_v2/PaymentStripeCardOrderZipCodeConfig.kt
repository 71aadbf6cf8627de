package ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2

/**
 * Data for the order billing zip-code row.
 */
internal data class PaymentStripeCardOrderZipCodeConfig(val postalCode: String? = null)
