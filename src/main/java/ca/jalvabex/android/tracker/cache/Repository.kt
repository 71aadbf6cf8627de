/*
 * Abstract insert, delete and query operations on tracker events, implemented by
 * TrackerEventRepository.
 */
package ca.jalvabex.android.tracker.cache

import ca.jalvabex.android.tracker.meta.TrackerEvent

interface Repository {

    fun insertTrackerEvent(vararg event: TrackerEvent)

    fun deleteTrackerEvent(vararg event: TrackerEvent)

    fun queryTrackerEvent(): List<TrackerEvent>
}
