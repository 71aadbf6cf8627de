/*
 * Checks the tracker's Room DAO against an in-memory database of its own. One test shows that an
 * event stored again with the same session id and name replaces the whole row, maps included. The
 * other shows that a query hands back at most one hundred events, and that deleting that batch
 * leaves the rest for the next query. Every DAO call goes through onWorker, which runs it on a
 * background thread and blocks until it returns.
 */
package ca.jalvabex.android.tracker

import androidx.room.Room
import ca.jalvabex.android.tracker.cache.TrackerDataBase
import ca.jalvabex.android.tracker.meta.TrackerEvent
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrackerEventRepositoryTest {

    /**
     * One thread, so the DAO calls run one after another in the order they are submitted.
     */
    private val worker = Executors.newSingleThreadExecutor()

    /** The repository's store, a database of its own: the app's one store is drained meanwhile by the uploads of an
     *  app that an earlier test in this JVM started. */
    private val store = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TrackerDataBase::class.java).build().getTrackerDao()

    /** Room refuses queries on the main thread. */
    private fun <T> onWorker(block: () -> T): T = worker.submit<T> { block() }.get()

    @Test
    fun storedEventComesBackWithItsMapsAndSameKeyReplacesIt() {
        val first = TrackerEvent("s1", "open", 1L, eventData = mapOf("page" to "home"), user = mapOf("id" to "7"))
        // The replacement has no user map, so the null user read back later shows the row was
        // replaced, not merged.
        val replacement = TrackerEvent("s1", "open", 2L, eventData = mapOf("page" to "cart"))
        onWorker {
            store.insertTrackerEvent(first)
            store.insertTrackerEvent(replacement)
        }

        val stored = onWorker { store.queryTrackerEvent() }
        assertEquals(1, stored.size)
        assertEquals(2L, stored[0].timestamp)
        assertEquals(mapOf("page" to "cart"), stored[0].eventData)
        assertNull(stored[0].user)
    }

    @Test
    fun queryReturnsAtMostAHundredAndDeleteDrainsByKey() {
        // The 120 events all have distinct ids, so none replaces another and all 120 rows are
        // stored.
        val events = (1..120).map { TrackerEvent("s$it", "tap", it.toLong()) }
        onWorker { store.insertTrackerEvent(*events.toTypedArray()) }

        val firstBatch = onWorker { store.queryTrackerEvent() }
        assertEquals(100, firstBatch.size)

        // Deleting the first batch of 100 leaves 120 - 100 = 20 rows.
        onWorker { store.deleteTrackerEvent(*firstBatch.toTypedArray()) }
        assertEquals(20, onWorker { store.queryTrackerEvent() }.size)
    }
}
