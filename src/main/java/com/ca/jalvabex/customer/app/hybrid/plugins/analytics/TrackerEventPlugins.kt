/*
 * Passes analytics events from hybrid pages on to FTTracker. executeInner reads a JSON string from
 * the "event" entry of the params and rejects a missing or blank value. It then hands the string
 * to trackerSingle or trackerBatch, chosen by the method name. Each path parses the string into
 * HybridTrackerData, checks event_key and event_params, calls FTTracker, and then reports success
 * through callback. Every failed check goes to the error callback with the empty-parameter
 * message.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.analytics

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.HybridCatchExceptionHandler
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.android.tracker.FTTracker
import com.ca.jalvabex.customer.app.hybrid.plugins.analytics.entity.HybridTrackerData
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = arrayOf("trackerEvent", "trackerEventBatch"))
class TrackerEventPlugins : HBAsyncPluginImpl() {

    companion object {
        /**
         * Key in the params map whose value must be the event JSON as a string, not an already
         * decoded object.
         */
        private const val PARAMS_EVENT = "event"
        private const val EVENT_KEY = "event_key"
        private const val EVENT_PARAMS = "event_params"
    }

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: MutableMap<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        if (params.isNullOrEmpty()) {
            HybridCatchExceptionHandler.handleException(
                error,
                handleCallback,
                HBParamsErrorException.of(
                    protocol,
                    PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
            // This return makes params non-null and non-empty for getTrackerParams below.
            return
        }

        val eventJson = getTrackerParams(params)
        // Covers both a null from getTrackerParams (key absent or not a String) and a blank
        // string, so the !! in both branches cannot throw.
        if (eventJson.isNullOrEmptyOrBlank()) {
            HybridCatchExceptionHandler.handleException(
                error,
                handleCallback,
                HBParamsErrorException.of(
                    protocol,
                    PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
        } else if (method == "trackerEvent") {
            trackerSingle(eventJson!!, protocol, handleCallback, callback, error)
        } else if (method == "trackerEventBatch") {
            trackerBatch(eventJson!!, protocol, handleCallback, callback, error)
        }

    }

    private fun trackerSingle(
        paramsData: String,
        protocol: String?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        val data = JsonParseUtils.parseObjectJson(paramsData, HybridTrackerData::class.java)
        // data is null when parsing fails; the || short-circuits, so data!! is reached only after
        // event_key proved data non-null. An event_params of {} counts as empty and is rejected.
        if (data?.event_key.isNullOrEmpty() || data!!.event_params.isNullOrEmpty()) {
            HybridCatchExceptionHandler.handleException(
                error,
                handleCallback,
                HBParamsErrorException.of(
                    protocol,
                    PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
        } else {
            FTTracker.instance.trackEvent(data.event_key!!, data.event_params)
            callback?.callback(handleCallback, HBResultEntity.success())
        }
    }

    private fun trackerBatch(
        paramsData: String,
        protocol: String?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        val data = JsonParseUtils.parseArrayJson(paramsData, HybridTrackerData::class.java)
        if (data.isNullOrEmpty()) {
            HybridCatchExceptionHandler.handleException(
                error,
                handleCallback,
                HBParamsErrorException.of(
                    protocol,
                    PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
        } else {
            // Unlike trackerSingle, bad entries are dropped rather than failing the call, and the
            // key check here is blank-based, not empty-based. For
            // [{"event_key":"a","event_params":{"x":"1"}}, {"event_key":"
            // ","event_params":{"x":"1"}}, null] only ("a", {x:"1"}) is sent, and success is still
            // reported even if no entry survives.
            FTTracker.instance.trackEvent(
                data.filterNotNull()
                    .filter {
                        it.event_key.isNotNullOrEmptyOrBlank() && !it.event_params.isNullOrEmpty()
                    }
                    .map { Pair(it.event_key!!, it.event_params) })
            callback?.callback(handleCallback, HBResultEntity.success())
        }
    }

    /**
     * Returns null when the key is absent or its value is not a String; the safe cast as? avoids a
     * ClassCastException.
     */
    private fun getTrackerParams(params: MutableMap<String, Any?>): String? {
        params[PARAMS_EVENT]?.let { value ->
            return value as? String
        }
        return null
    }
}
