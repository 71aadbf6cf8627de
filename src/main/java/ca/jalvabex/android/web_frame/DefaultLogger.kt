package ca.jalvabex.android.web_frame

import android.util.Log

/**
 * Logs to logcat at debug level.
 */
class DefaultLogger : ILogger {
    override fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
