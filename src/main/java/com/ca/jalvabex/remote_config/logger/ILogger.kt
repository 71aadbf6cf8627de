/*
 * Declares a verbose logging contract whose tag defaults to "RemoteConfig".
 */
package com.ca.jalvabex.remote_config.logger

internal interface ILogger {

    fun v(tag: String = "RemoteConfig", msg: String)
}
