package ca.jalvabex.android.payment.vm.bind.addcard_v2

import ca.jalvabex.android.payment.model.response.bind.PaymentZipCodeSectionRule

/**
 * zip code 格式化 格式化规则, 直接从接口返回中取, 这里简单封装一下
 *
 */
data class ZipCodeSectionFormatRule(
    val length: Int, // 规则生效的输入字符串长度上限, 当前输入内容长度 <= 此值时, 该规则可能生效
    val regex: String, // 分段输入数字正则，用于正则分割替换
    val replacement: String // 分段后用此字符串替换, replace 的第二个参数
) {
    companion object {
        /**
         * Missing fields become 0 or "", so a rule from a null length only applies to empty
         * content, which formatByRules never formats.
         */
        fun from(rule: PaymentZipCodeSectionRule): ZipCodeSectionFormatRule {
            return ZipCodeSectionFormatRule(
                rule.length ?: 0,
                rule.regex ?: "",
                rule.replacement ?: ""
            )
        }
    }
}
