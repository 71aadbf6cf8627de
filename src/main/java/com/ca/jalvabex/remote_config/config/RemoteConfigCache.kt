/*
 * Holds the current RemoteConfiguration in memory, backed by a ConfigStorage, and resolves a key
 * to its value or default value. The fetcher pushes new configurations through setProperties,
 * which writes to memory and storage, while syncCacheProperties reloads memory from storage. The
 * lookup and the setter are synchronized on the cache.
 */
package com.ca.jalvabex.remote_config.config

import com.ca.jalvabex.remote_config.cache.ConfigStorage
import com.ca.jalvabex.remote_config.cache.OnConfigChangeListener
import com.ca.jalvabex.remote_config.cache.SharedPreferenceConfigStorage
import com.ca.jalvabex.remote_config.manager.RemoteConfigManager
import com.ca.jalvabex.remote_config.model.RemoteConfiguration

internal class RemoteConfigCache constructor(
    private val storage: ConfigStorage = SharedPreferenceConfigStorage()
) {
    // Loaded lazily from storage on first access
    private var properties: RemoteConfiguration? = null
        get() {
            if (field == null) {
                field = storage.properties
            }
            return field
        }

    @Synchronized
    internal fun getProperty(key: String): String? {
        try {
            val contextEnvProvider = RemoteConfigManager.contextEnvProperty ?: return null
            var returnValue: String? = null
            val remoteConfigs = properties?.configs
            remoteConfigs?.get(key)?.apply {
                val conditions = configConditions
                // A config without conditions counts as a hit and returns value; otherwise the
                // context environment decides between value and defaultValue.
                val hit = conditions?.predicate(contextEnvProvider) ?: true
                returnValue = if (hit) {
                    value
                } else {
                    defaultValue
                }
            } ?: run {
                returnValue = null
            }
            return returnValue
        }catch (e : Exception){
            return null
        }
    }

    @Synchronized
    internal fun setProperties(properties: RemoteConfiguration?) {
        // Configurations with the same source are treated as unchanged and are not stored; this
        // also skips a null config when none is cached.
        if (properties?.source == this.properties?.source) {
            return
        }
        this.properties = properties
        storage.properties = properties
    }

    /**
     * Not synchronized, and it replaces memory with whatever storage holds, including null.
     */
    internal fun syncCacheProperties() {
        properties = storage.properties
        RemoteConfigManager.printLog("syncCacheProperties:$properties")
    }

    internal fun registerConfigChangeListener(listener: OnConfigChangeListener) {
        storage.registerConfigChangeListener(listener)
    }
}
