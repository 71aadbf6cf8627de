/*
 * Fills each event's user map by calling the option's userBlock, and leaves user unchanged when
 * there is no block.
 */
package ca.jalvabex.android.tracker.processor

import ca.jalvabex.android.tracker.TrackerOption
import ca.jalvabex.android.tracker.meta.TrackerEvent

class UserInfoProcessor : EventProcessor {
    override fun process(option: TrackerOption, event: TrackerEvent) {
        option.userBlock?.apply {
            event.user = invoke()
        }
    }
}
