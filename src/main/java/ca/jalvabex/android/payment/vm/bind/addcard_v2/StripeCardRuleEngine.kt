/*
 * Matches a typed card number against the given card rules to pick a brand, its display format,
 * and whether the number's format is complete. evaluate strips separators and resolves a rule
 * through resolveRuleAndCardType. It then narrows that rule to a matching variant, builds a
 * CardNumberFormatConfig, and re-formats the digits to test them against the config's formatRegex.
 * Rules whose cardType PaymentCardBrandIds treats as unknown are never matched directly and serve
 * only as the fallback. Empty or invalid patterns count as non-matches.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

import ca.jalvabex.android.payment.model.response.bind.PaymentCardRule
import ca.jalvabex.android.payment.model.response.bind.PaymentCardVariantRule

internal class StripeCardRuleEngine(
    private val cardRules: List<PaymentCardRule>
) {
    internal data class EvaluationResult(
        val cardType: String? = null,
        val formatConfig: CardNumberFormatConfig? = null,
        val isSupported: Boolean = true,
        val isFormatValid: Boolean = false
    )

    fun evaluate(formattedText: String): EvaluationResult {
        val cleanText = CardNumberFormatter.stripSeparator(formattedText, "")
        if (cleanText.isEmpty()) {
            // Empty input counts as supported but incomplete.
            return EvaluationResult(isSupported = true, isFormatValid = false)
        }

        /**
         * Null means no rule matched and no unknown fallback rule exists, so the card is reported
         * unsupported.
         */
        val (matchedRule, cardType) = resolveRuleAndCardType(cleanText)
            ?: return EvaluationResult(
                cardType = null,
                formatConfig = null,
                isSupported = false,
                isFormatValid = false
            )

        val matchedVariant = findMatchedVariant(matchedRule, cleanText)
        val formatConfig = CardNumberFormatConfig.from(matchedRule, matchedVariant)
        val formatText = CardNumberFormatter.format(
            digits = cleanText.take(formatConfig.maxDigitLength),
            config = formatConfig
        )
        return EvaluationResult(
            cardType = cardType,
            formatConfig = formatConfig,
            isSupported = true,
            isFormatValid = isFormatMatched(formatText, formatConfig)
        )
    }

    /**
     * Resolution order: first, the first non-unknown rule whose full pattern matches. Otherwise
     * the partial pattern for the current digit count is tried. One partial hit picks that rule,
     * while several hits leave the brand ambiguous, so the unknown rule is used with a null
     * cardType. No hit uses the unknown rule with its own cardType.
     */
    private fun resolveRuleAndCardType(cleanText: String): Pair<PaymentCardRule, String?>? {
        findMatchedRule(cleanText)?.let { rule ->
            return rule to rule.cardType
        }

        val partialMatchedRules = findPartialMatchedRules(cleanText)
        if (partialMatchedRules.size == 1) {
            val rule = partialMatchedRules.first()
            return rule to rule.cardType
        }
        if (partialMatchedRules.size > 1) {
            val unknownRule = findUnknownFallbackRule() ?: return null
            return unknownRule to null
        }

        val unknownRule = findUnknownFallbackRule() ?: return null
        return unknownRule to unknownRule.cardType
    }

    private fun findMatchedRule(cleanText: String): PaymentCardRule? {
        return cardRules.firstOrNull { rule ->
            rule.isUnknownRule().not() &&
                matchesPattern(rule.pattern, cleanText)
        }
    }

    private fun findPartialMatchedRules(cleanText: String): List<PaymentCardRule> {
        // Partial patterns are keyed by digit count as text, e.g. six typed digits look up key
        // "6".
        val lengthKey = cleanText.length.toString()
        return cardRules.filter { rule ->
            rule.isUnknownRule().not() &&
                rule.partialPatterns.matchesPartialPattern(
                    lengthKey = lengthKey,
                    cleanText = cleanText
                )
        }
    }

    private fun findUnknownFallbackRule(): PaymentCardRule? {
        return cardRules.firstOrNull { it.isUnknownRule() }
    }

    private fun PaymentCardRule.isUnknownRule(): Boolean {
        return PaymentCardBrandIds.isUnknown(cardType)
    }

    private fun Map<String, String>?.matchesPartialPattern(
        lengthKey: String,
        cleanText: String
    ): Boolean {
        val pattern = this?.get(lengthKey) ?: return false
        return matchesPattern(pattern, cleanText)
    }

    private fun findMatchedVariant(
        rule: PaymentCardRule,
        cleanText: String
    ): PaymentCardVariantRule? {
        // The first variant whose pattern matches wins; the result is null when the rule has no
        // variants or none match.
        return rule.variantMaxLength.orEmpty().firstOrNull { variant ->
            matchesPattern(variant.pattern, cleanText)
        }
    }

    private fun isFormatMatched(
        formattedText: String,
        formatConfig: CardNumberFormatConfig
    ): Boolean {
        val regex = formatConfig.formatRegex
        // Without a format regex the number can never count as complete.
        if (regex.isEmpty()) {
            return false
        }
        // An invalid regex string is treated as a mismatch instead of throwing.
        return try {
            Regex(regex).matches(formattedText)
        } catch (_: Throwable) {
            false
        }
    }

    private fun matchesPattern(
        pattern: String?,
        text: String
    ): Boolean {
        if (pattern.isNullOrEmpty()) {
            return false
        }
        return try {
            Regex(pattern).matches(text)
        } catch (_: Throwable) {
            false
        }
    }
}
