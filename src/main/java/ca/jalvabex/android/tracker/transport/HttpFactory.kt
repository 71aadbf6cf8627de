/*
 * Returns an OkhttpProxy built from the option; AsyncTrackerTransport calls it once, at
 * construction, to get its HTTP proxy.
 */
package ca.jalvabex.android.tracker.transport

import ca.jalvabex.android.tracker.TrackerOption
import ca.jalvabex.android.tracker.transport.http.Factory
import ca.jalvabex.android.tracker.transport.http.HttpProxy
import ca.jalvabex.android.tracker.transport.http.OkhttpProxy

class HttpFactory : Factory {
    override fun create(option: TrackerOption): HttpProxy {
        return OkhttpProxy(option)
    }
}
