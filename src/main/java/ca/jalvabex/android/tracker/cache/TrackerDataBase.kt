/*
 * Declares the Room database that holds TrackerEvent rows and builds it from a context under the
 * file name tracker.db.
 */
package ca.jalvabex.android.tracker.cache

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import ca.jalvabex.android.tracker.meta.TrackerEvent

@Database(entities = [TrackerEvent::class], version = 1)
abstract class TrackerDataBase : RoomDatabase() {

    companion object {
        private const val DB_NAME = "tracker.db"

        fun create(applicationContext: Context): TrackerDataBase {
            // fallbackToDestructiveMigration drops and recreates the tables when the schema
            // version changes without a migration, so stored events are lost instead of causing a
            // crash.
            return Room.databaseBuilder(
                applicationContext, TrackerDataBase::class.java,
                DB_NAME
            ).fallbackToDestructiveMigration().build()
        }
    }

    abstract fun getTrackerDao(): TrackerDao
}
