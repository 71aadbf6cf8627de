/*
 * Exercises two DAOs of the app's shared AppDatabase on a background thread. In the goods search
 * history, searching a keyword again for the same country, restaurant and language refreshes its
 * time instead of adding a row. That history is kept per restaurant. For system messages, the
 * unread ones of a type are filtered by user, country, read status and expiry against a given
 * time, and marking the type read empties that list. Each test runs its DAO calls in one onWorker
 * block, so they reach the database in order.
 */
package ca.jalvabex.common.dao

import ca.jalvabex.common.dao.message.SystemMessageEntity
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
            // Repeating noodles with time 3 updates its row, so r1's history has two rows with
            // noodles first. The r2 row is left out of r1's query.
            dao.updateKeyword("CA", "r1", "en", 3L, "noodles")
            dao.updateKeyword("CA", "r2", "en", 4L, "noodles")
            dao.queryHistoryWithRestaurantId("CA", "r1", "en")
        }

        assertEquals(listOf("noodles", "rice"), history.map { it.tag })
        assertEquals(3L, history[0].updateTime)
    }

    @Test
    fun unreadMessagesOfATypeAreTheUnexpiredOnesOfThatUserAndCountryUntilMarkedRead() {
        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).systemMessageDao()

        val unread = onWorker {
            // Only m1 passes every filter. m2 expires at 500, before the query time of 1000; m3 is
            // already read; m4 is another type; m5 belongs to u2; m6 is in the US. m1, with the
            // entity's default country, matches the query's CA.
            dao.insertAll(listOf(
                SystemMessageEntity("m1", messageType = "order", timeStr = 5, userId = "u1", expirationDate = 2_000),
                SystemMessageEntity("m2", messageType = "order", timeStr = 6, userId = "u1", expirationDate = 500),
                SystemMessageEntity("m3", messageType = "order", timeStr = 7, userId = "u1", readStatus = 1, expirationDate = 2_000),
                SystemMessageEntity("m4", messageType = "promo", timeStr = 8, userId = "u1", expirationDate = 2_000),
                SystemMessageEntity("m5", messageType = "order", timeStr = 9, userId = "u2", expirationDate = 2_000),
                SystemMessageEntity("m6", messageType = "order", timeStr = 10, userId = "u1", country = "US", expirationDate = 2_000)
            ))
            dao.queryUnReadMessage("u1", "CA", "order", 1_000L)
        }
        assertEquals(listOf("m1"), unread.map { it._id })

        val after = onWorker {
            // Marks u1's order messages in CA as read, so the same query then finds none.
            dao.updateMessageReadByType("u1", "order", "CA")
            dao.queryUnReadMessage("u1", "CA", "order", 1_000L)
        }
        assertTrue(after.isEmpty())
    }
}
