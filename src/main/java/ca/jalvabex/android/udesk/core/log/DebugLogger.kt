/*
 * Writes logger calls to Android logcat under TAG: log at verbose level, error at error level with
 * the throwable, appending the request's string form when a request is given.
 */
package ca.jalvabex.android.udesk.core.log

import android.util.Log

import ca.jalvabex.android.udesk.core.BridgeRequest

class DebugLogger : ILogger {

    override fun log(request: BridgeRequest?, desc: String) {
        request?.let {
            Log.v(TAG, "log: $desc,$request")
        } ?: run {
            Log.v(TAG, "log: $desc")
        }
    }

    override fun error(request: BridgeRequest?, desc: String, e: Throwable) {
        request?.let {
            Log.e(TAG, "error: $desc,$request", e)
        } ?: run {
            Log.e(TAG, desc, e)
        }
    }
}
