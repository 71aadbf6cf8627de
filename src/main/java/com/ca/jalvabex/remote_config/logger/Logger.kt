package com.ca.jalvabex.remote_config.logger

import android.util.Log

/**
 * Debug log of the remote config module.
 */
internal object Logger : ILogger {

    override fun v(tag: String, msg: String) {
        Log.v(tag, msg)
    }
}
