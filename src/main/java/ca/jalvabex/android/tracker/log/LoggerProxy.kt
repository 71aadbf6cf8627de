package ca.jalvabex.android.tracker.log

/**
 * Logging is off unless debug is true; with the defaults, every call is silently discarded.
 */
class LoggerProxy(private val debug: Boolean = false, private val logger: ILogger = DefaultLogger()): ILogger {

    override fun v(tag: String, message: String) {
        if (debug) {
            logger.v(tag, message)
        }
    }

    override fun d(tag: String, message: String) {
        if (debug) {
            logger.d(tag, message)
        }
    }

    override fun e(tag: String, message: String?, e: Exception?) {
        if (debug) {
            logger.e(tag, message, e)
        }
    }

    override fun i(tag: String, message: String) {
        if (debug) {
            logger.i(tag, message)
        }
    }
}
