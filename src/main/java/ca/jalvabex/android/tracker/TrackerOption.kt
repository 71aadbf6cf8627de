/*
 * Mutable settings for the tracker, filled by an OptionsConfiguration and read by TrackerCore.
 * Nullable settings that have defaults fall back to them in their getters, so assigning null
 * restores the default.
 */
package ca.jalvabex.android.tracker

import ca.jalvabex.android.tracker.log.ILogger
import ca.jalvabex.android.tracker.log.LoggerProxy
import ca.jalvabex.android.tracker.meta.TrackerEvent
import ca.jalvabex.android.tracker.processor.EventProcessor
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor

class TrackerOption {
    companion object {
        fun createItem(): TrackerOption {
            return TrackerOption()
        }

        private const val INTERVAL: Long = 3
        private const val MAX_CACHE_COUNT: Int = 30
        private const val TIME_OUT: Long = 10
    }

    var interceptors: List<Interceptor> = ArrayList()

    var timeoutMillion: Long? = TIME_OUT
        get() = field ?: TIME_OUT

    var channel: String? = null
    var logger: ILogger? = null
    var debugMode: Boolean = false
    var transportInterval: Long? = INTERVAL
        get() = field ?: INTERVAL

    var maxCacheCount: Int? = MAX_CACHE_COUNT
        get() = field ?: MAX_CACHE_COUNT
    val eventProcessor = mutableListOf<EventProcessor>()
    var serverName: String? = null
        get() = field ?: "https://trait-gather.example"
    var beforeSendCallback: OnBeforeSendCallback? = null
        get() = field ?: object : OnBeforeSendCallback {
            override fun execute(event: TrackerEvent): TrackerEvent {
                return event
            }
        }

    var grafanaServerName: String? = null
        get() = field ?: System.getProperty("jalvabex.baseUrl", "https://gateway.example")

    var userBlock: (() -> Map<String, String>)? = null
    var extraBlock: (() -> Map<String, String>)? = null
    var sslFactory: SSLSocketFactory? = null
    var trustManager: X509TrustManager? = null
    var hostnameVerifier: HostnameVerifier? = null
    /**
     * Built on the first logger() call from logger and debugMode as they are at that moment; later
     * changes to either are not seen.
     */
    private val loggerProxy by lazy {
        logger?.let {
            LoggerProxy(debugMode, it)
        } ?: LoggerProxy(debugMode)
    }

    fun logger(): ILogger {
        return loggerProxy
    }
}
