/*
 * Maps the error module type strings of a bind-card response to form fields.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

enum class PaymentStripeBindCardErrorModuleType(
    val apiValue: String,
) {
    CARD_NUMBER("cardNum"),
    EXPIRY("date"),
    CVV("cvv"),
    POSTAL("postal"),
    ;

    companion object {
        /**
         * Null, blank or unknown values give null; matching ignores case, so "CVV" finds CVV.
         */
        fun fromApiValue(value: String?): PaymentStripeBindCardErrorModuleType? =
            value?.takeIf { it.isNotBlank() }?.let { rawValue ->
                entries.firstOrNull { it.apiValue.equals(rawValue, ignoreCase = true) }
            }
    }
}
