/*
 * Passes each ILogger call to the matching android.util.Log level, keeping the tag, the message
 * and, for errors, the throwable.
 */
package ca.jalvabex.android.tracker.log

import android.util.Log

/**
 * Writes to android.util.Log.
 */
class DefaultLogger : ILogger {
    override fun v(tag: String, msg: String) {
        Log.v(tag, msg)
    }

    override fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    override fun e(tag: String, msg: String?, throwable: Exception?) {
        Log.e(tag, msg, throwable)
    }

    override fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
