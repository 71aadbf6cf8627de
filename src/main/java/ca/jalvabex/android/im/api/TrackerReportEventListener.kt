/*
 * Single-method sink for tracking events: an event id plus string parameters.
 */
package ca.jalvabex.android.im.api

fun interface TrackerReportEventListener {

    fun trackReportEvent(eventId: String,  eventParams: Map<String, String>)
}
