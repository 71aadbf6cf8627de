/*
 * Null-tolerant String helpers: blank checks, URI percent-encoding and decoding that pass null
 * through, and a getter that turns null into a default.
 */
package ca.jalvabex.android.common

import android.net.Uri

fun String?.isNullOrEmptyOrBlank() = this.isNullOrEmpty() || this.isNullOrBlank()
fun String?.isNotNullOrEmptyOrBlank() = !this.isNullOrEmptyOrBlank()

fun String?.encode(): String? {
    return this?.let {
        Uri.encode(it)
    }
}

fun String?.decode(): String? {
    return this?.let {
        Uri.decode(it)
    }
}

fun String?.getNoNullValue(default: String = ""): String = this ?: default
