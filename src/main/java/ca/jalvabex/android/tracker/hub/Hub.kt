package ca.jalvabex.android.tracker.hub

import ca.jalvabex.android.tracker.TrackerOption
import ca.jalvabex.android.tracker.meta.TrackerEvent

open class Hub(option: TrackerOption) : IHub, Cloneable {

    /**
     * Each hub owns its own client and thread pool, so extra hubs add threads.
     */
    private val client = TrackerClient(option)

    override fun captureEvent(vararg event: TrackerEvent) {
        client.captureEvent(*event)
    }

    /** The JVM lets a class, not IHub's default method, call Object.clone(). */
    override fun clone(): Any = super<Cloneable>.clone()
}
