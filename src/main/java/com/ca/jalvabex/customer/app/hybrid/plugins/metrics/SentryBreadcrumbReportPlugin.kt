/*
 * Forwards a breadcrumb sent by the web side to SentryMetricsV2. Empty params or a blank message
 * are reported as params errors through HybridCatchExceptionHandler, and the method returns early.
 * Otherwise the method passes along the message, "behavior" as the category, "source" as the type,
 * and the nested "params" map flattened to strings. After that it answers with an empty success
 * result.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.metrics

import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.HybridCatchExceptionHandler
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.metrics.SentryMetricsV2
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["uploadSentryBreadcrumbToApp"])
class SentryBreadcrumbReportPlugin : HBAsyncPluginImpl() {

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

        // getOptionalStringField maps blank text to null, so a message of only spaces is rejected
        // here just like a missing one.
        val message = params.getOptionalStringField(MESSAGE)
        if (message.isNullOrEmpty()) {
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

        // category and type become null when their keys are absent or blank, and data is empty
        // when "params" is not a map.
        SentryMetricsV2.addBreadcrumb(
            message = message,
            category = params.getOptionalStringField(BEHAVIOR),
            type = params.getOptionalStringField(SOURCE),
            data = params.getExtraField()
        )
        callback?.callback(handleCallback, HBResultEntity.success())
    }

    /**
     * Any value type is turned into text with toString; for example, 3 becomes "3" and a missing
     * key becomes "".
     */
    private fun Map<String, Any>.getStringField(key: String): String {
        return get(key)?.toString().orEmpty()
    }

    private fun Map<String, Any>.getOptionalStringField(key: String): String? {
        return getStringField(key).takeIf { it.isNotBlank() }
    }

    private fun Map<String, Any>.getExtraField(): Map<String, String> {
        // A value that is absent or not a map yields an empty map instead of an error.
        val rawParams = get(PARAMS) as? Map<*, *> ?: return emptyMap()
        return rawParams.entries.mapNotNull { (key, value) ->
            val stringKey = key?.toString()
            // Entries with null or blank keys are dropped, and null values become "". For example,
            // {"a":1, "":2, "b":null} gives {"a":"1", "b":""}. If two keys share the same string
            // form, such as 1 and "1", toMap keeps the later one.
            if (stringKey.isNullOrBlank()) {
                null
            } else {
                stringKey to (value?.toString().orEmpty())
            }
        }.toMap()
    }

    companion object {
        private const val MESSAGE = "message"
        private const val BEHAVIOR = "behavior"
        private const val SOURCE = "source"
        private const val PARAMS = "params"
    }

}
