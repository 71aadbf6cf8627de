/*
 * Null and blank checks for nullable strings plus a null fallback; the parameter form calls the
 * extension, so both forms give the same result.
 */
package com.ca.jalvabex.model

import kotlin.text.isBlank

/**
 * 校验字符串是否可用，否给空字符串
 * @param default 默认值
 * @return String
 */
fun String?.getNoNullValue(default: String = ""): String {
    // Only null falls back to the default; an empty or blank string is returned unchanged.
    return this ?: default
}

/**
 * 为空或空字符串或空白字符串
 * */
fun String?.isNullOrEmptyOrBlank(): Boolean {
    return this == null || this.isEmpty() || this.isBlank()
}

/**
 * 非空或空字符串或空白字符串
 * */
fun String?.isNotNullOrEmptyOrBlank(): Boolean {
    return this != null && this.isNotEmpty() && this.isNotBlank()
}

/**
 * 非空或空字符串或空白字符串（以参数形式调用）
 * */
@JvmName("isNotNullOrEmptyOrBlankValue")
fun isNotNullOrEmptyOrBlank(value: String?): Boolean = value.isNotNullOrEmptyOrBlank()
