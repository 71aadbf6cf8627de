package ca.jalvabex.android.tracker.processor

import ca.jalvabex.android.tracker.TrackerOption
import ca.jalvabex.android.tracker.meta.TrackerEvent

/**
 * Each processor writes one section of the event in place and returns nothing, so the order of
 * calls decides which value is kept.
 */
interface EventProcessor {
    /**
     * 组装event关联信息
     * @param option TrackerOption
     * @param event TrackerEvent
     * @return Unit
     */
    fun process(option: TrackerOption, event: TrackerEvent)
}
