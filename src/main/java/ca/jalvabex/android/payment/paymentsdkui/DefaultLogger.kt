/*
 * Debug-gated logger: each call does nothing unless isDebug was true at construction. Otherwise it
 * goes to the supplied ILogger or, when none was given, to LoggerUtil's shared logger.
 */
package ca.jalvabex.android.payment.paymentsdkui

import ca.jalvabex.android.payment.util.Logger.LoggerUtil

class DefaultLogger(private var isDebug: Boolean, private var logger: ILogger?) : ILogger {
    override fun d(tag: String?, message: String) {
        if (isDebug) {
            logger?.d(tag, message) ?: LoggerUtil.instance().logger.debug(message)
        }
    }

    override fun e(tag: String?, message: String?, exception: Throwable?) {
        if (isDebug) {
            logger?.e(tag, message, exception) ?: LoggerUtil.instance().logger.error(message, exception)
        }
    }

    override fun v(tag: String?, message: String) {
        if (isDebug) {
            // Verbose messages fall back to debug level.
            logger?.v(tag, message) ?: LoggerUtil.instance().logger.debug(message)
        }
    }

}
