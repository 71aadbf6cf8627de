/*
 * Filters, processes and stores tracker events away from the caller's thread. Each captureEvent
 * call submits one task to a pool of five threads. The task keeps the events that the before-send
 * callback returns. It then runs every event processor over each kept event and inserts the result
 * through TrackerEventRepository in one batch.
 */
package ca.jalvabex.android.tracker.hub

import ca.jalvabex.android.tracker.TrackerOption
import ca.jalvabex.android.tracker.cache.TrackerEventRepository
import ca.jalvabex.android.tracker.meta.TrackerEvent
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

class TrackerClient(private val option: TrackerOption) {

    private val service = Executors.newFixedThreadPool(5, ProductThreadFactory())

    fun captureEvent(vararg event: TrackerEvent) {
        service.submit {

            // only events for which the before-send callback returns a result are kept
            val listEvent = mutableListOf<TrackerEvent>()
            event.forEach {
                // A null callback drops every event, and so does a null return. The returned
                // object, not the input, is the one that gets stored.
                option.beforeSendCallback?.execute(it)?.let { sent ->
                    listEvent.add(sent)
                }
            }

            // map returns the same event instance after the processors run, so a processor's
            // result is ignored and only changes made in place persist.
            listEvent.map {
                option.eventProcessor.forEach { pre ->
                    pre.process(option, it)
                }
                it
            }.toList()
                .apply {
                    // Skips the database call when every event was dropped.
                    if (this.isNotEmpty()) {
                        insertTrackerEvent(this)
                    }
                }
        }

    }

    private fun insertTrackerEvent(eventList: List<TrackerEvent>) {
        TrackerEventRepository.insertTrackerEvent(* eventList.toTypedArray())
    }

    inner class ProductThreadFactory : ThreadFactory {
        /**
         * Numbers threads from 0 in the order they are created, giving names such as
         * tracker_product_thread_0.
         */
        var index = 0
        override fun newThread(r: Runnable): Thread {
            val trackerEventThread = TrackerEventThread(r)
            trackerEventThread.name = "tracker_product_thread_" + index++
            return trackerEventThread
        }
    }

    inner class TrackerEventThread(target: Runnable) : Thread(target)
}
