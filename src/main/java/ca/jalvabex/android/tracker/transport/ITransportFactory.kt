/*
 * Builds a TrackerTransport from a TrackerOption; TransportClient uses
 * AsyncTrackerTransportFactory here.
 */
package ca.jalvabex.android.tracker.transport

import ca.jalvabex.android.tracker.TrackerOption

interface ITransportFactory {
    fun create(option: TrackerOption): TrackerTransport
}
