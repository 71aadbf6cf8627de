/*
 * Hub that discards every captured event; each instance() call creates a new object.
 */
package ca.jalvabex.android.tracker.hub

import ca.jalvabex.android.tracker.meta.TrackerEvent

class NoOpHub private constructor() : IHub {

    companion object {
        fun instance(): IHub {
            return NoOpHub()
        }
    }

    override fun captureEvent(vararg event: TrackerEvent) = Unit
}
