/*
 * Creates the HttpProxy that uploads events, configured from a TrackerOption.
 */
package ca.jalvabex.android.tracker.transport.http

import ca.jalvabex.android.tracker.TrackerOption

interface Factory {
    fun create(option: TrackerOption): HttpProxy
}
