/*
 * Compares backend card brand ids with the unknown and amex ids, ignoring case. Null, blank or
 * "unknown" all count as unknown.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

object PaymentCardBrandIds {
    const val UNKNOWN = "unknown"
    const val AMEX = "amex"

    fun isUnknown(cardType: String?): Boolean {
        return cardType.isNullOrBlank() || UNKNOWN.equals(cardType, ignoreCase = true)
    }

    fun isAmex(cardType: String?): Boolean {
        return AMEX.equals(cardType, ignoreCase = true)
    }
}
