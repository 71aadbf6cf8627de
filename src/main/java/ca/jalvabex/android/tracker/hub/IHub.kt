/*
 * Contract for hubs that accept tracker events and expose a public clone.
 */
package ca.jalvabex.android.tracker.hub

import ca.jalvabex.android.tracker.meta.TrackerEvent

interface IHub : Cloneable {

    fun captureEvent(vararg event: TrackerEvent)

    public override fun clone(): Any {
        return super.clone()
    }
}
