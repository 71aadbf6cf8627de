/*
 * Turns a JSON string into a RemoteConfiguration with the shared gson, giving null when parsing
 * throws anything.
 */
package com.ca.jalvabex.remote_config.config

import com.ca.jalvabex.remote_config.model.RemoteConfiguration

internal object RemoteConfigParser {
    fun parse(json: String): RemoteConfiguration? {
        return try {
            gson.fromJson(json, RemoteConfiguration::class.java)
        } catch (e: Throwable) {
            null
        }
    }
}
