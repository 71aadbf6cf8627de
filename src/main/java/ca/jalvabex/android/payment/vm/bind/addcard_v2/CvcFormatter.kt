/*
 * Derives a CVC length cap and pattern from a server rule for the card brand, then uses that
 * config to strip and cap typed input, test it against the pattern, and detect a full-length
 * entry. formatConfig has to produce the config before the other three methods can use it.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.payment.model.response.bind.PaymentCvcRule

object CvcFormatter {

    fun formatConfig(cardType: String?, cvcRule: PaymentCvcRule?): CvvFormatConfig {
        if (cvcRule == null) return CvvFormatConfig()
        return when {
            // Amex is checked before unknown; any other brand falls through to the non-Amex rule.
            PaymentCardBrandIds.isAmex(cardType) -> {
                // A missing or non-positive length becomes 0, which means no cap in normalizeInput
                // and never reaching max.
                CvvFormatConfig(
                    maxLength = cvcRule.amexMaxLength?.takeIf { it > 0 } ?: 0,
                    regex = cvcRule.amexRegex.orEmpty()
                )
            }
            PaymentCardBrandIds.isUnknown(cardType) -> {
                CvvFormatConfig(
                    maxLength = cvcRule.unknownMaxLength?.takeIf { it > 0 } ?: 0,
                    regex = cvcRule.unknownRegex.orEmpty()
                )
            }
            else -> {
                CvvFormatConfig(
                    maxLength = cvcRule.nonAmexMaxLength?.takeIf { it > 0 } ?: 0,
                    regex = cvcRule.nonAmexRegex.orEmpty()
                )
            }
        }
    }

    fun normalizeInput(text: String, config: CvvFormatConfig): String {
        val digitsOnly = text.filter { it.isDigit() }
        return if (config.maxLength > 0) {
            // For example, "12a34" with maxLength 3 filters to "1234" and then becomes "123".
            digitsOnly.take(config.maxLength)
        } else {
            digitsOnly
        }
    }

    fun isValid(text: String, config: CvvFormatConfig): Boolean {
        val regex = config.regex
        // Without a rule the regex is empty, so every entry is invalid.
        if (text.isNullOrEmptyOrBlank() || regex.isNullOrEmptyOrBlank()) {
            return false
        }
        // An invalid pattern from the server counts as a failed match
        return runCatching { Regex(regex).matches(text) }.getOrDefault(false)
    }

    fun isMaxLengthReached(text: String, config: CvvFormatConfig): Boolean {
        // True only at the exact cap with all digits, so a cap of 0 never counts as full.
        return config.maxLength > 0 &&
            text.length == config.maxLength &&
            text.all(Char::isDigit)
    }
}
