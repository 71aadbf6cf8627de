/*
 * Generic contract for each platform wrapper: start it, replace its configuration, and send an
 * event.
 */
package ca.jalvabex.android.analytics.kt

import android.app.Application

interface AnalyticsInterface<T : AnalyticsConfiguration> {

    fun initialize(application: Application?, configuration: T?)

    fun updateConfiguration(configuration: T?)

    fun event(event: AnalyticsEvent)
}
