/*
 * Pluggable verbose log sink; AnalyticsManager wraps each implementation so tags get a prefix.
 */
package ca.jalvabex.android.analytics.kt

interface AnalyticsLogger {

    fun v(tag: String, msg: String)
}
