/*
 * Provides the entry points that run builder blocks on new metrics event and message models, and
 * supplies the default event timestamp.
 */
@file:JvmName("MetricsEventKt")

package ca.jalvabex.android.metrics.event

import io.sentry.vendor.gson.internal.bind.util.ISO8601Utils
import java.util.Calendar
import java.util.Date

fun createMetricsEventMessage(dsl: MetricsEventMessageDsl.() -> Unit): MetricsEventMessage {
    val eventMessage = MetricsEventMessage()
    dsl(eventMessage)
    return eventMessage
}

fun createMetricsEvent(dsl: MetricsEventDsl.() -> Unit): MetricsEvent {
    val metricsEvent = MetricsEvent()
    dsl(metricsEvent)
    return metricsEvent
}

internal fun getCurrentDateTime(): Date {
    // A Date holds only an instant, so the UTC calendar yields the current time with no zone
    // stored.
    val calendar = Calendar.getInstance(ISO8601Utils.TIMEZONE_UTC)
    return calendar.time
}
