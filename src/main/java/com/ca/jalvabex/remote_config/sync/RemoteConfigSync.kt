/*
 * A singleton facade over RemoteConfigManager. It forwards setup, starts and stops the fetcher's
 * sync loop, and reads string values from the cache. Boolean and Int reads are derived from that
 * same string lookup.
 */
package com.ca.jalvabex.remote_config.sync

import android.app.Application
import com.ca.jalvabex.remote_config.ContextEnvProvider
import com.ca.jalvabex.remote_config.cache.OnConfigChangeListener
import com.ca.jalvabex.remote_config.manager.RemoteConfigManager
import okhttp3.OkHttpClient

object RemoteConfigSync:RemoteConfigSyncApi {
    override fun init(
        application: Application,
        isDebug: Boolean,
        syncIntervalTime: Long,
        baseUrl: String,
        block: ContextEnvProvider,
        okhttpCreator: (OkHttpClient.Builder) -> Unit
    ) {
        RemoteConfigManager.init(
            application,
            isDebug,
            syncIntervalTime,
            baseUrl,
            block,
            okhttpCreator = okhttpCreator
        )
    }

    override fun startSync() {
        RemoteConfigManager.fetcher.startSyncLoop()
    }

    override fun stopSync() {
        RemoteConfigManager.fetcher.stopSyncLoop()
    }

    override fun getStringProperty(key: String): String? {
        return RemoteConfigManager.cache.getProperty(key)
    }

    /**
     * Any non-null value other than "true" (case ignored) becomes false, so only a missing key
     * yields null; for example "yes" gives false.
     */
    override fun getBooleanProperty(key: String): Boolean? {
        return getStringProperty(key)?.toBoolean()
    }

    /**
     * Returns null both for a missing key and for text that is not a valid Int, such as "1.5" or
     * "abc".
     */
    override fun getIntProperty(key: String): Int? {
        return getStringProperty(key)?.toIntOrNull()
    }

    override fun registerConfigChangeListener(listener: OnConfigChangeListener) {
        RemoteConfigManager.cache.registerConfigChangeListener(listener)
    }
}
