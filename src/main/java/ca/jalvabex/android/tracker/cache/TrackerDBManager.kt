/*
 * Lazily builds one Room database behind a holder-based singleton. The database is created on the
 * first getTrackerDao call, using FTTracker.instance.context, which must be ready by then.
 */
package ca.jalvabex.android.tracker.cache

import ca.jalvabex.android.tracker.FTTracker

class TrackerDBManager private constructor() {

    companion object {
        val instance: TrackerDBManager
            get() = Holder.INSTANCE
    }

    object Holder {
        val INSTANCE = TrackerDBManager()
    }

    private val db: TrackerDataBase by lazy {
        TrackerDataBase.create(FTTracker.instance.context)
    }

    fun getTrackerDao(): TrackerDao {
        return db.getTrackerDao()
    }
}
