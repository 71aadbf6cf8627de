/*
 * Serves the hybrid "sentryMetrics" call by reporting an event through SentryMetrics.catchEvent.
 * The params must be non-empty and must carry a non-empty module and event key. Each failing check
 * reports its own params error through HybridCatchExceptionHandler and returns. The private
 * getters read the map again on every call, so module and event key are read once for validation
 * and again for the report. eventExtra is parsed from JSON into a map and descExtra into a list of
 * strings before the report, and the caller then gets an empty success result.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.metrics

import android.text.TextUtils
import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.HybridCatchExceptionHandler
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.android.metrics.SentryMetrics
import com.jalvabex.hybrid.annotation.Plugin
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

@Plugin(methods = ["sentryMetrics"])
class SentryMetricsReportPlugin : HBAsyncPluginImpl() {
    override fun executeInner(
        protocol: String,
        method: String,
        params: Map<String, Any>?,
        extras: ByteArray?,
        handleCallback: String,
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
            return
        }
        // getModuleField returns "" for a missing key, so absence and an empty value both fail
        // here.
        if (TextUtils.isEmpty(getModuleField(params))) {
            HybridCatchExceptionHandler.handleException(
                    error,
                    handleCallback,
                    HBParamsErrorException.of(protocol, NO_FOUND_MODULE)
            )
            return
        }
        // The event key is checked only after module, so a call missing both reports only the
        // module error.
        if (TextUtils.isEmpty(getEventKeyField(params))) {
            HybridCatchExceptionHandler.handleException(
                    error,
                    handleCallback,
                    HBParamsErrorException.of(protocol, NO_FOUND_EVENT_KEY)
            )
            return
        }
        // The argument order must match catchEvent's parameters: module, event key, description,
        // event extras, then description extras.
        SentryMetrics.catchEvent(
                getModuleField(params),
                getEventKeyField(params),
                getDescField(params),
                getEventExtraField(params),
                getDescExtraField(params)
        )
        callback?.callback(handleCallback, HBResultEntity.success())
    }

    private fun getModuleField(params: Map<String, Any>): String {
        return params[MODULE]?.toString().orEmpty()
    }

    private fun getEventKeyField(params: Map<String, Any>): String {
        return params[EVENT_KEY]?.toString().orEmpty()
    }

    private fun getDescField(params: Map<String, Any>): String {
        // Like module and event key, a missing desc yields an empty string.
        return params[DESC]?.toString().orEmpty()
    }

    @Suppress("UNCHECKED_CAST")
    private fun getEventExtraField(params: Map<String, Any>): Map<String, Any>? {
        // A missing key gives the text "null", which Gson parses to a null map. Malformed JSON
        // throws and is caught below, so eventExtra is null in both cases.
        val eventExtraJson = params[EVENT_EXTRA].toString()
        return try {
            // A new Gson instance is built on each call; the TypeToken supplies the generic Map
            // type that a plain class literal cannot express.
            GsonBuilder().create()
                .fromJson(eventExtraJson, object : TypeToken<Map<String, Any>>() {}.type)
        } catch (e: Exception) {
            null
        }
    }

    private fun getDescExtraField(params: Map<String, Any>): List<String>? {
        // A missing key also yields the text "null", which is not empty. Only an explicitly empty
        // string value therefore skips parsing and returns null directly.
        val descExtraJson = params[DESC_EXTRA].toString()
        return if (descExtraJson.isEmpty()) null else JsonParseUtils.parseArrayJson2(
                descExtraJson,
                String::class.java
        )
    }

    companion object {
        private const val MODULE = "module"
        private const val EVENT_KEY = "eventKey"
        private const val DESC = "desc"
        private const val EVENT_EXTRA = "eventExtra"
        private const val DESC_EXTRA = "descExtra"
        /**
         * Error messages used when module or event key is missing.
         */
        private const val NO_FOUND_MODULE = "No found \"Module\" Field"
        private const val NO_FOUND_EVENT_KEY = "No found \"Event_key\" Field"
    }
}
