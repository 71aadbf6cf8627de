/*
 * Fills each event's extra map by calling the option's extraBlock, and leaves extra unchanged when
 * there is no block.
 */
package ca.jalvabex.android.tracker.processor

import ca.jalvabex.android.tracker.TrackerOption
import ca.jalvabex.android.tracker.meta.TrackerEvent

class ExtraDataProcessor : EventProcessor {
    override fun process(option: TrackerOption, event: TrackerEvent) {
        option.extraBlock?.apply {
            event.extra = invoke()
        }
    }
}
