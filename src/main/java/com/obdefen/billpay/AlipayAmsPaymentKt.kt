/*
 * Holds a file-private helper that turns optional strings into trimmed-or-null values.
 */
@file:JvmName("AlipayAmsPaymentKt")

package com.obdefen.billpay

/**
 * Blank input or " null " gives null, and " x " gives "x".
 */
private fun orNull(value: String?): String? = value?.trim()?.takeIf { it.isNotEmpty() && it != "null" }
