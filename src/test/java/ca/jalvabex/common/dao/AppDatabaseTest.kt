package ca.jalvabex.common.dao

import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    private val worker = Executors.newSingleThreadExecutor()

    /** Room refuses queries on the main thread. */
    private fun <T> onWorker(block: () -> T): T = worker.submit<T> { block() }.get()

    @Test
    fun searchingAGoodAgainOnlyMovesItsKeywordToTheTop() {
        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).searchGoodsHistoryDao()

        val history = onWorker {
            dao.updateKeyword("CA", "r1", "en", 1L, "noodles")
            dao.updateKeyword("CA", "r1", "en", 2L, "rice")
            dao.updateKeyword("CA", "r1", "en", 3L, "noodles")
            dao.updateKeyword("CA", "r2", "en", 4L, "noodles")
            dao.queryHistoryWithRestaurantId("CA", "r1", "en")
        }

        assertEquals(listOf("noodles", "rice"), history.map { it.tag })
        assertEquals(3L, history[0].updateTime)
    }
}
