/*
 * Logging sink with a verbose message call and an error call that carries a throwable.
 */
package com.jalvabex.ca.share

interface ILogger {

    fun v(tag: String, message: String)

    fun e(tag: String, message: String, exception: Throwable)

}
