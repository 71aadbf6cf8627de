/*
 * Adapts the library's events and deeplinks to the Adjust SDK. initialize stores the application
 * and configuration, then starts the SDK once, guarded by isInitialize. event and appWillOpenUrl
 * repeat that start while the flag is still false. Event params, merged with the common params for
 * TYPE_ADJUST, become callback parameters, and revenue entries go on the same AdjustEvent before
 * tracking. enable controls whether anything is sent, while debug picks the sandbox environment
 * and logs each call.
 */
package ca.jalvabex.android.analytics.kt

import android.app.Application
import android.content.Context
import android.net.Uri

import ca.jalvabex.android.analytics.AnalyticsConstants
import ca.jalvabex.android.analytics.AnalyticsManager

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustDeeplink
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.adjust.sdk.oaid.AdjustOaid

class AdjustAnalytics : AdjustAnalyticsInterface {

    companion object {
        const val TAG = "adjust"
    }

    var configuration: AdjustConfiguration? = null

    var application: Application? = null

    /**
     * Set after the first initializeInner call so that later calls skip starting the SDK.
     */
    @Volatile
    var isInitialize = false

    /**
     * Before initialize() has set the application and a configuration, events are dropped with a
     * log message; after that, the SDK is started lazily here if needed.
     */
    override fun event(event: AnalyticsEvent) {
        // Only updateConfiguration sets configuration without setting application, so events are
        // still dropped until initialize runs.
        val configuration = configuration?.takeIf { application != null } ?: run {
            AnalyticsManager.getInstance().printLog(
                TAG,
                "not initialize Adjust analytics platform: initialize()"
            )
            return
        }

        if (!isInitialize) {
            // The takeIf above already required application to be non-null.
            initializeInner(application!!, configuration)
            isInitialize = true
        }

        // When enable is false nothing is tracked, but debug logging below still runs.
        if (configuration.enable) {
            val ev = createAdjustEvent(event.eventKey, event.getAnalyticsParams(AnalyticsConstants.TYPE_ADJUST))

            // Keys are amounts and values are currency codes; an entry 4.99 → "USD" becomes
            // setRevenue(4.99, "USD").
            event.getRevenues().forEach {
                ev.setRevenue(it.key, it.value)
            }

            Adjust.trackEvent(ev)
        }
        if (configuration.debug) {
            AnalyticsManager.getInstance().printLog(TAG, event.toString())
        }
    }

    private fun createAdjustEvent(eventKey: String, params: Map<String, String>?): AdjustEvent {
        val event = AdjustEvent(eventKey)
        event.deduplicationId

        this.addParamsToEvent(event, params)

        return event
    }

    private fun addParamsToEvent(event: AdjustEvent, params: Map<String, String>?) {
        // Null or empty params add no callback parameters.
        if (params.isNullOrEmpty()) {
            return
        }
        params.forEach {
            // These already include the common params merged in by getAnalyticsParams.
            event.addCallbackParameter(it.key, it.value)
        }
    }

    override fun updateConfiguration(configuration: AdjustConfiguration?) {
        // A null configuration is ignored and the current one is kept.
        if (configuration == null) {
            return
        }
        this.configuration = configuration
    }

    override fun initialize(application: Application?, configuration: AdjustConfiguration?) {
        // If either argument is missing, all state stays unchanged.
        application ?: return
        configuration ?: return

        this.application = application

        // A repeated initialize replaces the stored configuration but does not restart the SDK, so
        // a new appKey or debug value does not reach Adjust.
        updateConfiguration(configuration)

        if (!isInitialize) {
            initializeInner(application, configuration)
            isInitialize = true
        }
    }

    private fun initializeInner(application: Application, configuration: AdjustConfiguration) {
        // debug true selects the sandbox environment; false selects production.
        val env = if (configuration.debug) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION
        val adjustConfig = AdjustConfig(application, configuration.appKey, env)
        // Returning true lets the SDK open each deferred deeplink it receives.
        adjustConfig.setOnDeferredDeeplinkResponseListener {
            return@setOnDeferredDeeplinkResponseListener true
        }
        // Verbose SDK logging is set whatever the debug flag is.
        adjustConfig.setLogLevel(LogLevel.VERBOSE)
        AdjustOaid.readOaid(application)
        Adjust.initSdk(adjustConfig)
    }

    /**
     * Forwards an opened deeplink URI to Adjust; ignored if uri, context, configuration or
     * application is missing.
     */
    override fun appWillOpenUrl(uri: Uri?, context: Context?) {
        uri ?: return
        context ?: return
        // Unlike event, a missing configuration or application returns here without logging.
        val configuration = configuration?.takeIf { application != null } ?: run {
            return
        }

        if (!isInitialize) {
            initializeInner(application!!, configuration)
            isInitialize = true
        }

        if (configuration.enable) {
            val adjustDeeplink = AdjustDeeplink(uri)
            Adjust.processDeeplink(adjustDeeplink, context)
        }
        if (configuration.debug) {
            AnalyticsManager.getInstance().printLog(TAG, "url:$uri")
        }
    }
}
