/*
 * Contact methods keyed by string values; from trims and lowercases its input and returns null for
 * null, blank or unmatched values.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.business

/**
 * 局部生活页面用户可执行的联系方式。
 */
enum class LocalLifeContactType(val value: String) {
    MOBILE("mobile"),
    SMS("sms"),
    EMAIL("email"),
    WECHAT("wechat");

    companion object {
        fun from(value: String?): LocalLifeContactType? {
            val normalized = value?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
            return entries.firstOrNull { it.value == normalized }
        }
    }
}
