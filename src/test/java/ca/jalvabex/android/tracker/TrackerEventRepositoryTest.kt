package ca.jalvabex.android.tracker

import ca.jalvabex.android.tracker.cache.TrackerEventRepository
import ca.jalvabex.android.tracker.meta.TrackerEvent
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrackerEventRepositoryTest {

    private val worker = Executors.newSingleThreadExecutor()

    /** Room refuses queries on the main thread. */
    private fun <T> onWorker(block: () -> T): T = worker.submit<T> { block() }.get()

    @Before
    fun setUp() {
        FTTracker.instance.context = RuntimeEnvironment.getApplication()
        onWorker { TrackerEventRepository.deleteTrackerEvent(*TrackerEventRepository.queryTrackerEvent().toTypedArray()) }
    }

    @Test
    fun storedEventComesBackWithItsMapsAndSameKeyReplacesIt() {
        val first = TrackerEvent("s1", "open", 1L, eventData = mapOf("page" to "home"), user = mapOf("id" to "7"))
        val replacement = TrackerEvent("s1", "open", 2L, eventData = mapOf("page" to "cart"))
        onWorker {
            TrackerEventRepository.insertTrackerEvent(first)
            TrackerEventRepository.insertTrackerEvent(replacement)
        }

        val stored = onWorker { TrackerEventRepository.queryTrackerEvent() }
        assertEquals(1, stored.size)
        assertEquals(2L, stored[0].timestamp)
        assertEquals(mapOf("page" to "cart"), stored[0].eventData)
        assertNull(stored[0].user)
    }

    @Test
    fun queryReturnsAtMostAHundredAndDeleteDrainsByKey() {
        val events = (1..120).map { TrackerEvent("s$it", "tap", it.toLong()) }
        onWorker { TrackerEventRepository.insertTrackerEvent(*events.toTypedArray()) }

        val firstBatch = onWorker { TrackerEventRepository.queryTrackerEvent() }
        assertEquals(100, firstBatch.size)

        onWorker { TrackerEventRepository.deleteTrackerEvent(*firstBatch.toTypedArray()) }
        assertEquals(20, onWorker { TrackerEventRepository.queryTrackerEvent() }.size)
    }
}
