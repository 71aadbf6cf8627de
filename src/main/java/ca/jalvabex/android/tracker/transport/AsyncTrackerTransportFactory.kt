/*
 * Supplies AsyncTrackerTransport as the ITransportFactory implementation, passing the option
 * straight through.
 */
package ca.jalvabex.android.tracker.transport

import ca.jalvabex.android.tracker.TrackerOption

class AsyncTrackerTransportFactory : ITransportFactory {
    override fun create(option: TrackerOption): TrackerTransport {
        return AsyncTrackerTransport(option)
    }
}
