/*
 * Handles tasks the transport executor refuses: it logs an error through TrackerCore's option,
 * then runs the optional block.
 */
package ca.jalvabex.android.tracker.transport

import ca.jalvabex.android.tracker.TrackerCore
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor

class EventRejectedExecutionHandler internal constructor(
    private val block: ((Runnable, ThreadPoolExecutor) -> Unit)? = null,
) : RejectedExecutionHandler {
    override fun rejectedExecution(r: Runnable, executor: ThreadPoolExecutor) {
        TrackerCore.option.logger().e(msg = "Task rejected by TrackerTransportExecutor")
        // With a null block the rejection is only logged.
        block?.invoke(r, executor)
    }
}
