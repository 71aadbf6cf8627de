/*
 * Turns a server PaymentCardRule, or one of its variants, into plain non-null values. Missing
 * numbers become 0, and missing strings and rule lists become empty. The rules list is what
 * CardNumberFormatter.format walks in order, so its order is taken unchanged from the source rule.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

import ca.jalvabex.android.payment.model.response.bind.PaymentCardRule
import ca.jalvabex.android.payment.model.response.bind.PaymentCardVariantRule

/**
 * 卡号校验与分段格式化配置（由 [ca.jalvabex.android.payment.model.response.bind.PaymentCardRule] 映射）。
 */
data class CardNumberFormatConfig(
    val numberLimit: Int,
    val separator: String = "",
    val maxDigitLength: Int,
    val rules: List<CardNumberFormatRule>,
    /** 展示掩码（如 API 下发的 `format`）；当前分段格式化仍以 [rules] 为准 */
    val formatRegex: String,
) {
    companion object {
        /** [variant] 非空时使用变体的 numberLimit / maxLength / rules / format，分隔符仍取主 rule 的 separator */
        fun from(cardRule: PaymentCardRule, variant: PaymentCardVariantRule? = null): CardNumberFormatConfig {
            return if (variant != null) {
                CardNumberFormatConfig(
                    numberLimit = variant.numberLimit ?: 0,
                    separator = cardRule.separator.orEmpty(),
                    maxDigitLength = variant.maxLength ?: 0,
                    rules = variant.rules.orEmpty().map { CardNumberFormatRule.from(it) },
                    formatRegex = variant.format.orEmpty(),
                )
            } else {
                CardNumberFormatConfig(
                    numberLimit = cardRule.numberLimit ?: 0,
                    separator = cardRule.separator.orEmpty(),
                    maxDigitLength = cardRule.defaultMaxLength ?: 0,
                    rules = cardRule.rules.orEmpty().map { CardNumberFormatRule.from(it) },
                    formatRegex = cardRule.format.orEmpty(),
                )
            }
        }
    }
}
