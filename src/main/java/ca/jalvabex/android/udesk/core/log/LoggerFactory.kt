/*
 * Hands out one shared DebugLogger instance on every get call.
 */
package ca.jalvabex.android.udesk.core.log

object LoggerFactory : ILogger.Factory {

    private val debugLogger = DebugLogger()

    override fun get(): ILogger {
        return debugLogger
    }
}
