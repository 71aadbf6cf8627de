/*
 * Describes one country's postal-code format, built from an API rule by from. maxContentLength and
 * displayLimit are recomputed on each read, taking partial-pattern keys, rule lengths or postLimit
 * in turn, and displayLimit may add one slot for a separator.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

import ca.jalvabex.android.payment.model.response.bind.PaymentZipCodeInputType
import ca.jalvabex.android.payment.model.response.bind.PaymentZipCodeRule

data class ZipCodeFormatConfig(
    val postLimit: Int,
    val separator: String = "",
    val rules: List<ZipCodeSectionFormatRule> = emptyList(),
    val submitRegex: String = "",
    val partialPatterns: Map<String, String> = emptyMap(),
    /** 邮编输入类型；NUMBER 时仅允许数字 */
    val inputType: PaymentZipCodeInputType = PaymentZipCodeInputType.TEXT,
    val countryId: String? = null,
) {
    /** 是否仅允许数字输入 */
    val digitsOnly: Boolean get() = inputType == PaymentZipCodeInputType.NUMBER

    /** 内容字符上限（不含分隔符） */
    val maxContentLength: Int
        get() {
            // Partial-pattern keys are read as lengths, and non-numeric keys are dropped, so keys
            // "3" and "6" give 6, which takes priority over rules and postLimit.
            val fromPartials = partialPatterns.keys.mapNotNull { it.toIntOrNull() }.maxOrNull() ?: 0
            if (fromPartials > 0) return fromPartials
            val fromRules = rules.map { it.length }.filter { it > 0 }.maxOrNull() ?: 0
            if (fromRules > 0) return fromRules
            // Falls back to postLimit, minus one when a separator exists, matching from, which
            // adds one for it; postLimit 7 with a separator gives 6.
            val base = if (separator.isNotEmpty() && postLimit > 0) postLimit - 1 else postLimit.takeIf { it > 0 } ?: 0
            return base.coerceAtLeast(0)
        }

    /** 输入框最大长度（可含分隔符） */
    val displayLimit: Int
        get() {
            val maxContent = maxContentLength
            // Without a postLimit, the limit is the content length plus one for a separator, so
            // content 6 gives 7.
            if (postLimit <= 0) {
                return if (separator.isNotEmpty() && maxContent > 0) {
                    maxContent + 1
                } else {
                    maxContent
                }
            }
            // A separator slot is added only when postLimit equals the content length: postLimit 6
            // gives 7, while postLimit 7 stays 7.
            return if (separator.isNotEmpty() && maxContent > 0 && postLimit == maxContent) {
                postLimit + 1
            } else {
                postLimit
            }
        }

    companion object {
        fun from(rule: PaymentZipCodeRule): ZipCodeFormatConfig {
            val sectionRules = rule.rules.orEmpty().map { ZipCodeSectionFormatRule.from(it) }
            val separator = rule.separator.orEmpty()
            val maxRuleLen = sectionRules.map { it.length }.filter { it > 0 }.maxOrNull() ?: 0
            val apiLimit = rule.numberLimit ?: 0
            // Any nonzero API numberLimit wins, even a negative one. Otherwise the longest rule is
            // used, plus one if there is a separator, so rule lengths 3 and 3 with a separator
            // give 4. With neither, the result is 0.
            val postLimit = when {
                apiLimit != 0 -> apiLimit
                separator.isNotEmpty() && maxRuleLen > 0 -> maxRuleLen + 1
                maxRuleLen > 0 -> maxRuleLen
                else -> 0
            }
            return ZipCodeFormatConfig(
                postLimit = postLimit,
                separator = separator,
                rules = sectionRules,
                submitRegex = rule.submitFormat.orEmpty(),
                partialPatterns = rule.partialPatterns.orEmpty(),
                inputType = PaymentZipCodeInputType.from(rule.inputType),
                countryId = rule.countryId,
            )
        }
    }
}
