/*
 * Room DAO that reads and writes TrackerEvent rows in the tracker table.
 */
package ca.jalvabex.android.tracker.cache

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ca.jalvabex.android.tracker.meta.TrackerEvent

@Dao
interface TrackerDao {

    /**
     * With REPLACE, an event whose primary key already exists overwrites the stored row instead of
     * failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTrackerEvent(vararg event: TrackerEvent)

    @Delete
    fun deleteTrackerEvent(vararg event: TrackerEvent)

    /**
     * Returns at most 100 rows, with no guaranteed order because the query has no ORDER BY.
     */
    @Query("select *from tracker limit 100")
    fun queryTrackerEvent(): List<TrackerEvent>
}
