/*
 * Declares the remote-config contract: setup, starting and stopping sync, typed property reads and
 * change-listener registration.
 */
package com.ca.jalvabex.remote_config.sync

import android.app.Application
import com.ca.jalvabex.remote_config.ContextEnvProvider
import com.ca.jalvabex.remote_config.cache.OnConfigChangeListener
import okhttp3.OkHttpClient

interface RemoteConfigSyncApi {

    /**
     * syncIntervalTime defaults to 60 * 5 * 1000 = 300000 ms, which is five minutes. okhttpCreator
     * defaults to a no-op, so the client builder is left unchanged.
     */
    fun init(
        application: Application,
        isDebug: Boolean,
        syncIntervalTime: Long = 60 * 5 * 1000L,
        baseUrl: String,
        block: ContextEnvProvider,
        okhttpCreator: (OkHttpClient.Builder) -> Unit = {}
    )

    fun startSync()

    fun stopSync()

    fun getStringProperty(key: String): String?

    fun getBooleanProperty(key: String): Boolean?

    fun getIntProperty(key: String): Int?

     fun registerConfigChangeListener(listener: OnConfigChangeListener)
}
