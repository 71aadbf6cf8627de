/*
 * Provides request helpers and duration classifiers for network monitoring. Header extraction
 * keeps only non-empty values and drops the token, nonce and signature headers. The bucket
 * functions sort a millisecond duration into fixed labelled ranges, and the constants hold
 * per-phase reference times and the header names to exclude.
 */
package ca.jalvabex.common.monitor

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import okhttp3.Request

val NETWORK_TAG = "NetworkMonitor"

const val DNS_STANDARD_TIME = 50

const val CONNECT_STANDARD_TIME = 150

const val SERVER_STANDARD_TIME = 400

const val TOTAL_STANDARD_TIME = 800

const val ID_TOKEN = "idToken"

const val REFRESH_TOKEN = "refreshtoken"

const val NONCE = "nonce"

const val SIGN = "sign"

// Non-empty request headers, without the token and signature headers.
fun Request.availableHeaders(): Map<String, String> {
    return headers
            .names()
            .map { name ->
                val head = header(name)
                // header(name) returns only the last value of a repeated header, and a missing one
                // becomes empty so that the filter below drops it.
                name to (head ?: "")
            }
            .toMap()
            .filterValues { it.isNotEmpty() }
            .filterNot {
                val key = it.key
                // The match ignores case, so "IDTOKEN" or "Sign" is removed as well.
                key.equals(ID_TOKEN,true)||
                        key.equals(REFRESH_TOKEN,true)||
                        key.equals(NONCE,true)||
                        key.equals(SIGN,true)
            }
}
fun Request.urlHost(): String {
    return url.host
}

fun Request.urlPath(): String {
    // encodedPath keeps percent escapes, for example "/a%20b" rather than "/a b".
    return url.encodedPath
}

fun dnsBucket(time: Long): String {
    // Each range excludes its upper bound, so 50 gives "50-100ms". A negative time reads as
    // "reuse" and exactly 0 reads as "cache".
    return when {
        time < 0 -> "reuse"
        time == 0L -> "cache"
        time < 10 -> "<10ms"
        time < 50 -> "10-50ms"
        time < 100 -> "50-100ms"
        time < 200 -> "100-200ms"
        else -> ">200ms"
    }
}

fun connectBucket(time: Long): String {
    // Only negative times count as "reuse" here, so 0 gives "<50ms".
    return when {
        time < 0 -> "reuse"
        time < 50 -> "<50ms"
        time < 150 -> "50-150ms"
        time < 300 -> "150-300ms"
        time < 800 -> "300-800ms"
        time < 2000 -> "800ms-2s"
        else -> ">2s"
    }
}

fun totalBucket(time: Long): String {
    // This function has no negative branch, so a negative total falls into "<100ms".
    return when {
        time < 100 -> "<100ms"
        time < 300 -> "100-300ms"
        time < 800 -> "300-800ms"
        time < 1500 -> "800ms-1.5s"
        time < 3000 -> "1.5-3s"
        time < 5000 -> "3-5s"
        else -> ">5s"
    }
}

fun serverBucket(time: Long): String {
    return when {
        time < 0 -> "reuse"
        time < 100 -> "<100ms"
        time < 400 -> "100-400ms"
        time < 800 -> "400-800ms"
        time < 1500 -> "800ms-1.5s"
        time < 3000 -> "1.5-3s"
        else -> ">3s"
    }
}

fun formatTime(time: Long): String {
    // The time is in epoch milliseconds and is rendered in the default time zone and locale. A new
    // formatter is built on every call.
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date(time))
}
