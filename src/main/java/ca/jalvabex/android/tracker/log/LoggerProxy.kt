/*
 * Wraps an ILogger and forwards each call only when debug is true. By default, with debug false,
 * all logging is silent, and DefaultLogger is the wrapped logger.
 */
package ca.jalvabex.android.tracker.log

class LoggerProxy(private val debug: Boolean = false, private val logger: ILogger = DefaultLogger()): ILogger {

    override fun v(tag: String, msg: String) {
        if (debug) {
            logger.v(tag, msg)
        }
    }

    override fun d(tag: String, msg: String) {
        if (debug) {
            logger.d(tag, msg)
        }
    }

    override fun e(tag: String, msg: String?, throwable: Exception?) {
        if (debug) {
            logger.e(tag, msg, throwable)
        }
    }

    override fun i(tag: String, msg: String) {
        if (debug) {
            logger.i(tag, msg)
        }
    }
}
