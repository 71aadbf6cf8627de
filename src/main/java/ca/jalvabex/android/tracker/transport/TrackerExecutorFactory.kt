package ca.jalvabex.android.tracker.transport

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Makes the upload threads, numbered in creation order.
 */
internal class TrackerExecutorFactory : ThreadFactory {
    private val index = AtomicInteger(0)

    override fun newThread(r: Runnable): Thread = TrackerThread(r, index.incrementAndGet())
}
