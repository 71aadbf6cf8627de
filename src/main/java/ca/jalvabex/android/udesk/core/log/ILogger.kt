/*
 * Logging contract taking an optional bridge request, plus a factory interface and the shared
 * logcat tag.
 */
package ca.jalvabex.android.udesk.core.log

import ca.jalvabex.android.udesk.core.BridgeRequest

const val TAG = "UDeskCore"

interface ILogger {

    fun log(request: BridgeRequest?, desc: String)

    fun error(request: BridgeRequest?, desc: String, e: Throwable)

    interface Factory {
        fun get(): ILogger
    }
}
