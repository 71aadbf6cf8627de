/*
 * Firebase settings: only the inherited debug and enable flags, which default to off and on.
 */
package ca.jalvabex.android.analytics.kt

class FirebaseConfiguration(
    debug: Boolean = false,
    enable: Boolean = true
) : AnalyticsConfiguration(debug, enable)
