package com.ca.jalvabex.domain.message

import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.dao.AppDatabase
import ca.jalvabex.common.dao.message.SystemMessageEntity
import ca.jalvabex.common.entity.HotConfigBean
import ca.jalvabex.common.utils.UserInfoHolder
import com.google.gson.Gson
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Clearing the message cache keeps only the messages of the last days the hot config gives. */
@RunWith(RobolectricTestRunner::class)
class MessageNotifyHelperTest {

    private val worker = Executors.newSingleThreadExecutor()

    /** Room refuses queries on the main thread. */
    private fun <T> onWorker(block: () -> T): T = worker.submit<T> { block() }.get()

    @After
    fun tearDown() {
        RxJavaPlugins.setIoSchedulerHandler(null)
        worker.shutdown()
    }

    @Test
    fun clearingTheCacheDeletesTheMessagesOlderThanTheConfiguredDays() {
        val day = 24 * 60 * 60 * 1000L
        val now = System.currentTimeMillis()
        val nation = ApplicationMemory.getInstance().getNation()
        ApplicationMemory.getInstance().setHotConfigBean(Gson().fromJson("{\"deleteMessageTime\":7}", HotConfigBean::class.java))
        UserInfoHolder.getmInstance().setUserId("u1")
        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).systemMessageDao()
        onWorker {
            dao.insertAll(listOf(
                SystemMessageEntity("older", timeStr = now - 7 * day - day / 2, userId = "u1", country = nation),
                SystemMessageEntity("recent", timeStr = now - 6 * day, userId = "u1", country = nation)
            ))
        }

        // the deletion runs on the io scheduler, here the worker, so the query after it sees its result
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(worker) }
        MessageNotifyHelper.deleteMessageCache()

        assertEquals(listOf("recent"), onWorker { dao.queryAllMessage("u1", nation) }.map { it._id })
    }
}
