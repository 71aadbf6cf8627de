/*
 * Runs the given task as a non-daemon thread named tracker-thread-<index>, catching and logging
 * any Exception the task throws so it does not escape the thread.
 */
package ca.jalvabex.android.tracker.transport

import ca.jalvabex.android.tracker.TrackerCore

/**
 * 数据上传线程
 */
internal class TrackerThread(target: Runnable, index: Int) : Thread(target) {
    init {
        name = "tracker-thread-$index"
        isDaemon = false
    }

    override fun run() {
        try {
            super.run()
        } catch (e: Exception) {
            TrackerCore.option.logger().e(msg = "TrackerThread terminated with exception: ${e.message}", throwable = e)
        }

    }
}
