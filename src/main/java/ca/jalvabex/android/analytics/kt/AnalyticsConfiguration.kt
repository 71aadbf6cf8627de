/*
 * Base flags for each platform; debug is fixed, while enable can change after construction.
 */
package ca.jalvabex.android.analytics.kt

open class AnalyticsConfiguration constructor(val debug: Boolean = false, var enable: Boolean = true)
