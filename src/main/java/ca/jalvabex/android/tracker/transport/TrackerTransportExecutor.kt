/*
 * Single-thread scheduled executor for upload tasks. Threads come from TrackerExecutorFactory, and
 * refused tasks go to EventRejectedExecutionHandler with the given block. schedule wraps each task
 * in SafeRunnable and repeats it at a fixed delay in seconds.
 */
package ca.jalvabex.android.tracker.transport

import ca.jalvabex.android.tracker.TrackerCore
import ca.jalvabex.android.tracker.TrackerOption
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal class TrackerTransportExecutor private constructor(
    private val option: TrackerOption,
    block: ((Runnable, ThreadPoolExecutor) -> Unit)? = null
) : ScheduledThreadPoolExecutor(1, TrackerExecutorFactory(), EventRejectedExecutionHandler(block)) {

    /**
     * 添加上传任务到调度线程池
     */
    fun schedule(r: Runnable) {
        // A null, zero or negative interval falls back to the default, so null or -5 give 30
        // seconds while 10 gives 10 seconds.
        var interval = option.transportInterval ?: DEFAULT_TRANSPORT_INTERVAL
        if (interval <= 0) {
            interval = DEFAULT_TRANSPORT_INTERVAL
        }
        // 按固定延迟的上传时间调度
        scheduleWithFixedDelay(SafeRunnable(r), 0, interval, TimeUnit.SECONDS)
    }

    /**
     * 包装任务，捕获异常，防止任务静默终止
     */
    private class SafeRunnable(private val runnable: Runnable) : Runnable {
        override fun run() {
            try {
                // A scheduled task that throws gets no further runs, so catching here keeps the
                // repetition going; Errors that are not Exceptions still escape.
                runnable.run()
            } catch (e: Exception) {
                TrackerCore.option.logger().e(msg = "Exception in scheduled task: ${e.message}")
            }
        }
    }

    companion object {
        private const val DEFAULT_TRANSPORT_INTERVAL = 30L
        fun newInstance(
            option: TrackerOption, block: ((Runnable, ThreadPoolExecutor) -> Unit)?
        ): TrackerTransportExecutor = TrackerTransportExecutor(option, block)

    }

}
