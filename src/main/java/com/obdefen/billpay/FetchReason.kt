/*
 * Enumerates fetch reasons; each raw string equals its constant's name.
 */
package com.obdefen.billpay

enum class FetchReason(val raw: String) { INITIAL("INITIAL"), SESSION_EXPIRED("SESSION_EXPIRED"), DEVICE_CHANGED("DEVICE_CHANGED") }
