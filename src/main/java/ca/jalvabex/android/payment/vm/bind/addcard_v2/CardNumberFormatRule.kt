/*
 * One formatting step, applying its regex and replacement to inputs of at most length digits. The
 * from function maps nulls to 0 or empty strings.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

import ca.jalvabex.android.payment.model.response.bind.PaymentCardSectionRule

data class CardNumberFormatRule(
    val length: Int,
    val regex: String,
    val replacement: String,
) {
    companion object {
        fun from(rule: PaymentCardSectionRule): CardNumberFormatRule =
            CardNumberFormatRule(
                length = rule.length ?: 0,
                regex = rule.regex.orEmpty(),
                replacement = rule.replacement.orEmpty(),
            )
    }
}
