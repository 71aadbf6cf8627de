/*
 * Singleton Repository that sends each call to the DAO from TrackerDBManager on the caller's
 * thread.
 */
package ca.jalvabex.android.tracker.cache

import ca.jalvabex.android.tracker.meta.TrackerEvent

object TrackerEventRepository : Repository {

    override fun insertTrackerEvent(vararg event: TrackerEvent) {
        TrackerDBManager.instance.getTrackerDao()
            .insertTrackerEvent(*event) // 存储 event 到db中
    }

    override fun deleteTrackerEvent(vararg event: TrackerEvent) {
        TrackerDBManager.instance.getTrackerDao()
            .deleteTrackerEvent(*event)
    }

    /**
     * Room throws if this runs on the main thread, because the builder in TrackerDataBase does not
     * allow main-thread queries.
     */
    override fun queryTrackerEvent(): List<TrackerEvent> {
        return TrackerDBManager.instance.getTrackerDao().queryTrackerEvent()
    }
}
