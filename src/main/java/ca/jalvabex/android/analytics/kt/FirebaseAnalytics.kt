/*
 * Sends events and user properties to the Firebase Analytics SDK through the shared analytics
 * interface. initialize() only stores the application and configuration. The SDK instance is
 * fetched, and its collection flag set, on the first event() or setUserProperty() call. After
 * that, each call forwards data to the SDK only when the configuration is enabled, and logs
 * through AnalyticsManager when debug is set.
 */
package ca.jalvabex.android.analytics.kt

import android.app.Application
import android.os.Bundle
import android.text.TextUtils

import ca.jalvabex.android.analytics.AnalyticsManager

internal class FirebaseAnalytics : FirebaseAnalyticsInterface,
    FirebaseExtensionInterface {

    companion object {
        const val TAG = "firebase"
    }

    /**
     * Both fields must be set by initialize() before any call reaches the SDK; until then event()
     * logs a hint and returns.
     */
    private var application: Application? = null
    private var configuration: FirebaseConfiguration? = null

    private var mFirebaseAnalytics: com.google.firebase.analytics.FirebaseAnalytics? = null

    @Volatile
    private var isInitialize: Boolean = false

    override fun event(event: AnalyticsEvent) {
        if (configuration == null || application == null) {
            AnalyticsManager.getInstance()
                .printLog(TAG, "not initialize firebase platform: initialize()")
            return
        }
        // Lazy SDK start; application is non-null here because the check above returns when it is
        // null.
        if (!isInitialize) {
            initializeInner(application!!, configuration!!)
            isInitialize = true
        }
        val commonParamsConfigListener = event.getAnalyticsParams(3)
        if (configuration!!.enable) {
            val bundle= Bundle()
            // Each entry becomes a string extra, and a null value is stored as a null string.
            addParamsToEvent(bundle,commonParamsConfigListener)
            mFirebaseAnalytics?.logEvent(event.eventKey,bundle)
        }
        // Debug logging does not depend on enable, so a disabled configuration still prints
        // events.
        if (configuration!!.debug) {
            AnalyticsManager.getInstance()
                .printLog(TAG, event.toString())
        }
    }

    private fun addParamsToEvent(bundle: Bundle, params: Map<String, String?>?) {
        if (params == null || params.isEmpty()) return

        params.forEach { (key, value) ->
            bundle.putString(key,value)
        }

    }

    override fun setUserProperty(name: String?, value: String?) {
        // A null or empty name, a null value, or no configuration or application yet drops the
        // call without a log.
        if (TextUtils.isEmpty(name) || value == null
            || configuration == null || application == null
        ) return
        // Over-long input is dropped without a log: a 25-character name or a 37-character value
        // returns here.
        if (name!!.length > 24 || value.length > 36) return
        if (!isInitialize) {
            initializeInner(application!!, configuration!!)
            isInitialize = true
        }
        if (configuration!!.enable) {
            mFirebaseAnalytics?.setUserProperty(name, value)
        }
        if (configuration!!.debug) {
            AnalyticsManager.getInstance()
                .printLog(TAG, "setUserProperty:name=$name,value=$value")
        }
    }

    /**
     * A null argument keeps the current configuration. A new one changes the enable and debug
     * checks on later calls, but initializeInner() does not set the collection flag again.
     */
    override fun updateConfiguration(configuration: FirebaseConfiguration?) {
        if (configuration == null) return
        this.configuration = configuration
    }

    override fun initialize(application: Application?, configuration: FirebaseConfiguration?) {
        if (application == null || configuration == null) return
        updateConfiguration(configuration)
        this.application = application
    }

    private fun initializeInner(application: Application, configuration: FirebaseConfiguration) {
        val enable = configuration.enable
        mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(application)
        mFirebaseAnalytics!!.setAnalyticsCollectionEnabled(enable)
    }

}
