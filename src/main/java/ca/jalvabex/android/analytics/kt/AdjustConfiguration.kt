/*
 * Adjust settings: the app key, debug defaulting to false and enable defaulting to true.
 */
package ca.jalvabex.android.analytics.kt

class AdjustConfiguration constructor(val appKey: String, debug: Boolean = false, enable: Boolean = true) :
    AnalyticsConfiguration(debug, enable)
