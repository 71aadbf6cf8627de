/*
 * Forwards verbose and error logs to the supplied ILogger, or to android.util.Log when it is null,
 * and drops every message while isDebug is false.
 */
package com.jalvabex.ca.share

import android.util.Log

class DefaultLogger(private var isDebug: Boolean, private var logger: ILogger?) : ILogger {
    override fun v(tag: String, message: String) {
        if (isDebug) {
            logger?.v(tag, message)?:Log.v(tag, message)
        }
    }

    override fun e(tag: String, message: String, exception: Throwable) {
        if(isDebug){
            logger?.e(tag, message, exception)?:Log.e(tag, message, exception)
        }
    }

}
