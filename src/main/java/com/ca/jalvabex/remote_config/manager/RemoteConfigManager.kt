/*
 * Holds process-wide remote config settings, set by init and read internally afterwards. init
 * stores the application, debug flag, environment provider, OkHttp customizer, sync interval and
 * base URL, then asks the shared cache to sync its properties. The cache and fetcher are built
 * when the object loads, so the fetcher always works on this single cache instance.
 */
package com.ca.jalvabex.remote_config.manager

import android.app.Application
import com.ca.jalvabex.remote_config.ContextEnvProvider
import com.ca.jalvabex.remote_config.config.RemoteConfigCache
import com.ca.jalvabex.remote_config.config.RemoteConfigFetcher
import com.ca.jalvabex.remote_config.logger.Logger
import okhttp3.OkHttpClient

object RemoteConfigManager{
    private lateinit var application :Application
    /**
     * Throws if called before init, because application is lateinit.
     */
    internal fun getContext() = application
    private var isDebug = false
    private var okhttpCreator: ((OkHttpClient.Builder) -> Unit)? =null
    internal var contextEnvProperty: ContextEnvProvider? =null
        private set

    /**
     * The default is five minutes: 1000 ms × 60 × 5 = 300000 ms.
     */
    internal var syncIntervalTime = 1000L * 60 * 5
        private set
    internal var baseUrl= System.getProperty("jalvabex.baseUrl", "https://gateway.example")
        private set

    internal val cache: RemoteConfigCache = RemoteConfigCache()

    internal val fetcher = RemoteConfigFetcher(cache = cache)

    /**
     * Runs the customizer given to init, if one is set, on the builder and returns that same
     * builder.
     */
    internal fun configOkHttpClientBuilder(builder: OkHttpClient.Builder):OkHttpClient.Builder{
        okhttpCreator?.invoke(builder)
        return builder
    }

    internal fun printLog(message: String){
        if(isDebug){
            Logger.v(msg = message)
        }
    }

    fun init(application: Application,isDebug:Boolean,syncIntervalTime:Long=1000 * 60 * 5,
             baseUrl: String=System.getProperty("jalvabex.baseUrl", "https://gateway.example"),block: ContextEnvProvider,okhttpCreator:(OkHttpClient.Builder) -> Unit ){
        this.application=application
        this.isDebug=isDebug
        this.contextEnvProperty=block
        this.okhttpCreator=okhttpCreator
        this.syncIntervalTime=syncIntervalTime
        this.baseUrl=baseUrl

        printLog(message = "start init")
        cache.syncCacheProperties()

    }
}
