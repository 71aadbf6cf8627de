/*
 * GrowingIO settings: a required channel plus the inherited debug and enable flags.
 */
package ca.jalvabex.android.analytics.kt

class GioConfiguration(
    val channel: String,
    debug: Boolean = false,
    enable: Boolean = true
) : AnalyticsConfiguration(debug, enable)
