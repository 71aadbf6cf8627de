package ca.jalvabex.android.tracker

import ca.jalvabex.android.tracker.cache.TrackerEventRepository
import ca.jalvabex.android.tracker.meta.TrackerEvent
import ca.jalvabex.android.tracker.transport.AsyncTrackerTransport
import com.ca.jalvabex.backend.Backend
import com.google.gson.JsonParser
import java.util.concurrent.Executors
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** One upload pass of the tracker's transport: stored events go up in chunks; only accepted ones are dropped. */
@RunWith(RobolectricTestRunner::class)
// A plain Application: the app's startup would start the tracker's own upload loop, racing these passes for the events.
@Config(application = android.app.Application::class)
class TrackerUploadTest {

    private val worker = Executors.newSingleThreadExecutor()
    private val uploads = mutableListOf<List<String>>()

    /** Room refuses queries on the main thread. */
    private fun <T> onWorker(block: () -> T): T = worker.submit<T> { block() }.get()

    /** The collector: records each posted batch's event ids and answers with the given code. */
    private fun collector(code: Int) = Interceptor { chain ->
        val body = Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8()
        uploads.add(JsonParser.parseString(body).asJsonArray.map { it.asJsonObject["sessionId"].asString })
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body("""{"code":$code,"msg":""}""".toResponseBody(null)).build()
    }

    private fun uploadPass(code: Int) {
        val option = TrackerOption().apply {
            serverName = "http://collector.test/events"
            maxCacheCount = 2
            interceptors = listOf(collector(code))
        }
        onWorker { AsyncTrackerTransport(option).TransportRunnable().run() }
    }

    @Before
    fun setUp() {
        FTTracker.instance.context = RuntimeEnvironment.getApplication()
        onWorker { TrackerEventRepository.deleteTrackerEvent(*TrackerEventRepository.queryTrackerEvent().toTypedArray()) }
        onWorker { TrackerEventRepository.insertTrackerEvent(*(1..5).map { TrackerEvent("e$it", "tap", it.toLong()) }.toTypedArray()) }
    }

    @Test
    fun acceptedEventsGoUpInChunksOfTheCacheCountAndAreDropped() {
        uploadPass(0)

        assertEquals(listOf(2, 2, 1), uploads.map { it.size })
        assertEquals(5, uploads.flatten().toSet().size)
        assertEquals(0, onWorker { TrackerEventRepository.queryTrackerEvent() }.size)
    }

    /** To the app's own tracker address (served by the backend stand-in): the events are kept there and dropped here. */
    @Test
    fun eventsPostedToTheAppsTrackerAddressAreKeptAtTheBackendAndDropped() {
        Backend.start()
        val option = TrackerOption().apply { serverName = com.ca.jalvabex.customer.base.BuildConfig.TRACKER_URL; maxCacheCount = 2 }
        onWorker { AsyncTrackerTransport(option).TransportRunnable().run() }

        assertEquals(0, onWorker { TrackerEventRepository.queryTrackerEvent() }.size)
        assertTrue(Backend.store().trackerEvents.map { it["sessionId"].asString }.containsAll((1..5).map { "e$it" }))
    }

    @Test
    fun refusedEventsStayStoredForTheNextPass() {
        uploadPass(1)

        assertEquals(3, uploads.size)
        assertEquals(5, onWorker { TrackerEventRepository.queryTrackerEvent() }.size)
    }
}
