/*
 * Uploads stored tracker events to the server on a repeating schedule. flush hands a
 * TransportRunnable to a single-thread TrackerTransportExecutor, which repeats it with a fixed
 * delay. Each run reads the cached events from TrackerEventRepository, splits them into batches of
 * at most maxCacheCount, and sends each batch through the HTTP proxy from HttpFactory. Events
 * passed to the success callback are deleted from the repository; failures and exceptions are only
 * logged, so those events are not deleted here.
 */
package ca.jalvabex.android.tracker.transport

import ca.jalvabex.android.tracker.TrackerCore
import ca.jalvabex.android.tracker.TrackerOption
import ca.jalvabex.android.tracker.cache.TrackerEventRepository
import ca.jalvabex.android.tracker.meta.TrackerEvent
import ca.jalvabex.android.tracker.transport.http.Factory
import ca.jalvabex.android.tracker.transport.http.HttpProxy
import com.google.gson.Gson

/**
 * 事件埋点推送
 * 定时器轮询推送
 */
class AsyncTrackerTransport(
    private val option: TrackerOption
) : TrackerTransport {

    private val executor = TrackerTransportExecutor.newInstance(
        option,
        rejectedBlock
    )

    private val mHttpFactory: Factory = HttpFactory()
    private val httpProxy = mHttpFactory.create(option)

    override fun flush() {
        (TrackerCore.option.logger()).v(msg = "start AsyncTrackerTransport flush")
        (TransportRunnable()).also {
            // Each call adds another repeating task, so calling flush twice gives two repeating
            // uploads sharing the executor's one thread.
            executor.schedule(it)
        }
    }

    inner class TransportRunnable : Runnable {
        override fun run() {
            option.logger().v(msg = "start query Events from database")
            val list = TrackerEventRepository.queryTrackerEvent()
            option.logger().v(msg = Gson().toJson(list))
            // 设置每次最多上传maxCacheCount条数据
            if (list.isNotEmpty()) {
                // The key is an event's position divided by maxCacheCount, so 250 events with
                // maxCacheCount 100 give keys 0, 1 and 2 and batches of 100, 100 and 50. A null
                // maxCacheCount throws here, and SafeRunnable in the executor catches and logs it.
                val partitions = list.groupBy { it -> list.indexOf(it) / option.maxCacheCount!! }.values
                for (events in partitions) {
                    option.logger().v(msg = "start flush events")
                    flushEvent(events)
                }
            }
        }

        /**
         * 将指定事件埋点上传
         * @param events 待上传事件埋点集合
         */
        private fun flushEvent(events: List<TrackerEvent>) {
            // Only the first callback leads to deletion; the code callback and the exception
            // callback only log, leaving the batch in the repository.
            httpProxy.request(
                events,
                { successfulEvents ->
                    option.logger().v(msg = "flush event success")
                    discardEvents(successfulEvents)
                },
                { _, code ->
                    option.logger().v(msg = "上传信息失败:$code")
                },
                { _, exception ->
                    option.logger().e(msg = "上传信息失败:${exception.javaClass}", throwable = exception)
                }
            )
        }

        /**
         * 上传成功后丢弃本地事件埋点
         * @param events 待丢弃的事件埋点集合
         */
        private fun discardEvents(events: List<TrackerEvent>) {
            // The spread operator passes the list to deleteTrackerEvent as a vararg.
            TrackerEventRepository.deleteTrackerEvent(*events.toTypedArray())
            option.logger().v(msg = "discard events complete")
        }
    }
}
