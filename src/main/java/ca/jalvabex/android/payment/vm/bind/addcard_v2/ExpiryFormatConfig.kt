/*
 * Default expiry settings: input length 5 and card duration 15 years.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

data class ExpiryFormatConfig(
    val maxInputLength: Int = 5,
    val cardDurationYears: Int = 15
)
