/*
 * Reports an analytics event from the hybrid side through AnalyticsManager.getGrowingIOServer.
 * executeInner checks for params and an event key, then turns event_params into a JSONObject. It
 * passes the key and that object to event() and answers success. Validation failures go to
 * HybridCatchExceptionHandler and return before anything is reported.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.analytics

import android.text.TextUtils

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.HybridCatchExceptionHandler
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.exception.HybridException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl

import com.jalvabex.hybrid.annotation.Plugin

import org.json.JSONObject

@Plugin(methods = ["reportGIOAnalytics"])
class GIOAnalyticsPlugin : HBAsyncPluginImpl() {
    override fun executeInner(
        protocol: String?,
        method: String?,
        params: MutableMap<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        if (params.isNullOrEmpty()) {
            HybridCatchExceptionHandler.handleException(error, handleCallback,
                HBParamsErrorException.of(protocol,
                    PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg) as HybridException?)
            return
        }

        val eventKey = getEventKeyFromParams(params!!)
        // TextUtils.isEmpty covers null and "", which makes the non-null assertion on eventKey
        // below hold.
        if (TextUtils.isEmpty(eventKey)) {
            HybridCatchExceptionHandler.handleException(error, handleCallback,
                HBParamsErrorException.of(protocol, NO_FOUND_EVENT_KEY) as HybridException?)
            return
        }

        val eventParams = getEventParamsFromParams(params)
        // eventParams may be null when event_params is an empty string, and it is passed on as is.
        AnalyticsManager.getGrowingIOServer().event(eventKey!!, eventParams)
        callback?.callback(handleCallback, HBResultEntity.success())

    }

    private fun getEventKeyFromParams(params: MutableMap<String, Any>): String? {
        return params[EVENT_KEY]?.toString()
    }

    /**
     * An empty string gives null. Valid JSON such as {"a":1} becomes a JSONObject with a=1, while
     * invalid text such as abc prints the stack trace and gives an empty JSONObject, so the event
     * is still sent with no properties.
     */
    private fun getEventParamsFromParams(params: Map<String, Any>): JSONObject? {
        val eventParamsStr = params[EVENT_PARAMS].toString()
        if (eventParamsStr.isEmpty()) return null
        //paramString转JSONObject
        try {
            return JSONObject(eventParamsStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return JSONObject()
    }

    companion object {

        /**
         * 事件key值
         */
        private const val EVENT_KEY = "event_key"

        /**
         * 事件的参数
         */
        private const val EVENT_PARAMS = "event_params"

        /**
         * 未发现事件key的错误消息
         */
        private const val NO_FOUND_EVENT_KEY = "No found event_key"
    }
}
