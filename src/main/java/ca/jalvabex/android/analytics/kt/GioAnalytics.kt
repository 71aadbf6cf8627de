/*
 * Sends events and user and context data to the GrowingIO SDK through the shared analytics
 * interface and GrowingIO-specific setters. initialize() stores the application and configuration.
 * Every public call checks both, then starts the SDK once through checkIsInitialize(). Generic
 * AnalyticsEvent objects are turned into a JSONObject and routed into the JSONObject-based
 * event(), which merges in common parameters from AnalyticsManager's listener before tracking.
 * Calls reach the SDK only when the configuration is enabled.
 */
package ca.jalvabex.android.analytics.kt

import android.app.Application

import ca.jalvabex.android.analytics.AnalyticsManager

import com.growingio.android.sdk.collection.Configuration
import com.growingio.android.sdk.collection.GrowingIO

import org.json.JSONObject

internal class GioAnalytics : GioAnalyticsInterface {
    companion object {
        const val TAG = "growingIO"
    }

    /**
     * Set only by initialize(). The null check on it in each public method keeps
     * checkIsInitialize() unreachable when only updateConfiguration() has run.
     */
    private var application: Application? = null
    private var configuration: GioConfiguration? = null

    @Volatile
    private var isInitialize: Boolean = false

    /**
     * Callers must check configuration and application first, as updateConfiguration() sets only
     * the configuration. The volatile flag does not stop two threads starting the SDK twice.
     */
    private fun checkIsInitialize() {
        if (!isInitialize) {
            initializeInner(application!!, configuration!!)
            isInitialize = true
        }
    }

    override fun event(event: AnalyticsEvent) {
        // Values are cut to their first 1000 characters, so a 1500-character value is sent as its
        // first 1000.
        val params = JSONObject()
        event.params?.forEach {
            params.put(it.key, it.value.take(1000))
        }

        event(event.eventKey, params)
    }

    override fun event(
        eventKey: String,
        params: JSONObject?,
    ) {
        if (configuration == null || application == null) {
            AnalyticsManager.getInstance()
                .printLog(TAG, "not initialize growingIo platform : initialize()")
            return
        }
        checkIsInitialize()
        if (configuration!!.enable) {
            val commonParamsConfigListener =
                AnalyticsManager.getInstance().getCommonParamsConfigListener()
            // If no listener is registered, only the event's own params are sent.
            val commonParams =
                appMapToJson(params, commonParamsConfigListener?.configParams(1))
            GrowingIO.getInstance().track(eventKey, commonParams)
            // Unlike in the setters below, debug logging here happens only when enabled. The
            // logged params already hold the common params when it was non-null, since
            // appMapToJson fills it in place.
            if (configuration!!.debug) {
                AnalyticsManager.getInstance()
                    .printLog(
                        TAG,
                        "eventKey:$eventKey,params:$params",
                    )
            }
        }
    }

    private fun appMapToJson(
        params: JSONObject?,
        commonParams: Map<String, String?>?,
    ): JSONObject? {
        // A non-null params object is modified in place rather than copied, so the caller sees the
        // common parameters added to it.
        var paramObject = params
        if (paramObject == null) {
            paramObject = JSONObject()
        }
        if (commonParams != null) {
            for ((key, value) in commonParams) {
                // put() replaces an event param with the same key, so common params win. With
                // Android's JSONObject, a null value removes the key instead.
                paramObject.put(key, value)
            }
        }
        // The result is never null: a null params yields a fresh object that holds only the common
        // params.
        return paramObject
    }

    override fun setPeopleVariable(data: JSONObject?) {
        if (configuration == null || application == null) {
            AnalyticsManager.getInstance()
                .printLog(TAG, "not initialize growingIo platform : initialize()")
            return
        }
        checkIsInitialize()
        if (configuration!!.enable) {
            GrowingIO.getInstance().setPeopleVariable(data)
        }
        // Here, as in setEvar, setVisitor, setUserId and clearUserId, debug logging runs whether
        // or not the configuration is enabled.
        if (configuration!!.debug) {
            AnalyticsManager.getInstance()
                .printLog(TAG, "setPeopleVariable:$data")
        }
    }

    override fun setEvar(data: JSONObject?) {
        if (configuration == null || application == null) {
            AnalyticsManager.getInstance()
                .printLog(TAG, "not initialize growingIo platform : initialize()")
            return
        }
        checkIsInitialize()
        if (configuration!!.enable) {
            GrowingIO.getInstance().setEvar(data)
        }
        if (configuration!!.debug) {
            AnalyticsManager.getInstance()
                .printLog(TAG, "setEvar:$data")
        }
    }

    override fun setVisitor(data: JSONObject?) {
        if (configuration == null || application == null) {
            AnalyticsManager.getInstance()
                .printLog(TAG, "not initialize growingIo platform : initialize()")
            return
        }
        checkIsInitialize()
        if (configuration!!.enable) {
            GrowingIO.getInstance().setVisitor(data)
        }
        if (configuration!!.debug) {
            AnalyticsManager.getInstance()
                .printLog(TAG, "setVisitor:$data")
        }
    }

    override fun setUserId(userId: String?) {
        if (configuration == null || application == null) {
            AnalyticsManager.getInstance()
                .printLog(TAG, "not initialize growingIo platform : initialize()")
            return
        }
        checkIsInitialize()
        if (configuration!!.enable) {
            GrowingIO.getInstance().setUserId(userId)
        }
        if (configuration!!.debug) {
            AnalyticsManager.getInstance()
                .printLog(TAG, "setUserId:$userId")
        }
    }

    override fun clearUserId() {
        if (configuration == null || application == null) {
            AnalyticsManager.getInstance()
                .printLog(TAG, "not initialize growingIo platform : initialize()")
            return
        }
        checkIsInitialize()
        if (configuration!!.enable) {
            GrowingIO.getInstance().clearUserId()
        }
        if (configuration!!.debug) {
            AnalyticsManager.getInstance()
                .printLog(TAG, "clearUserId")
        }
    }

    /**
     * A null argument keeps the current configuration. Once the SDK has started, a new channel or
     * debug mode does not reach it, while the enable and debug checks use the new value.
     */
    override fun updateConfiguration(configuration: GioConfiguration?) {
        if (configuration == null) return
        this.configuration = configuration
    }

    override fun initialize(
        application: Application?,
        configuration: GioConfiguration?,
    ) {
        if (application == null || configuration == null) {
            return
        }
        updateConfiguration(configuration)
        this.application = application
    }

    /**
     * Runs once on first use, and the harmony setting is passed as true whatever the configuration
     * says.
     */
    private fun initializeInner(application: Application, configuration: GioConfiguration) {
        GrowingIO.startWithConfiguration(
            application,
            Configuration()
                .setDebugMode(configuration.debug)
                .setChannel(configuration.channel)
                .setHarmonyEnable(true),
        )
    }
}
