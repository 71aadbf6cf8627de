/*
 * Turns free-form language tags into one of three locales. from trims the tag, lowercases it,
 * turns underscores into hyphens, and then matches by prefix. fromOrDefault wraps from; when
 * nothing matches, it logs an error through BillpayLog and returns the default.
 */
package com.obdefen.billpay

/**
 * 界面语言，由调用方显式传入。
 * 无法识别的输入由 [from] 返回 null，[fromOrDefault] 则退回默认值。
 */
enum class BillpayLocale(val raw: String) {
    EN("en"),
    ZH_CN("zh-CN"),
    ZH_HK("zh-HK");

    companion object {
        /** 返回 null 表示无法识别。 */
        fun from(input: String?): BillpayLocale? {
            val t = (input ?: "").trim()
            if (t.isEmpty()) return null
            // Example: "ZH_Hant_TW" becomes "zh-hant-tw", which contains hant and resolves to
            // ZH_HK; plain "zh" gives ZH_CN.
            val low = t.lowercase().replace('_', '-')
            // This is a prefix match, so any tag starting with en, such as en-GB, maps to EN.
            if (low.startsWith("en")) return EN
            if (low.startsWith("zh")) {
                // 只有明确繁体标记（含 hant）或 hk/tw/mo 才视为繁体。
                val traditional = low.contains("hant") ||
                    low.startsWith("zh-hk") ||
                    low.startsWith("zh-tw") ||
                    low.startsWith("zh-mo")
                return if (traditional) ZH_HK else ZH_CN
            }
            return null // 其他语言：无法识别
        }

        /** 无法识别时退回 default（en）并记 ERROR 日志，不抛异常。 */
        fun fromOrDefault(input: String?, default: BillpayLocale = EN): BillpayLocale {
            val resolved = from(input)
            if (resolved == null) {
                BillpayLog.e(
                    "\u6536\u5230\u65e0\u6cd5\u8bc6\u522b\u7684 locale \"$input\"\uff0c\u5df2\u9000\u56de ${default.raw}\u3002\u8bf7\u8054\u7cfb Acmepay \u8865\u6620\u5c04\u3002",
                )
                return default
            }
            return resolved
        }
    }
}
