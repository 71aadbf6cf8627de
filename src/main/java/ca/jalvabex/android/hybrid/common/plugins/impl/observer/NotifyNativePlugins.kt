/*
 * Handles notifyNative from a web page. It requires a non-empty eventKey, parses eventData from a
 * JSON string, and broadcasts both through NativeSubscription to every registered observer,
 * including those from NativeObserverPlugins that forward to their own pages. The caller receives
 * a fixed success message once the broadcast returns.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.observer

import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.json.JsonParseUtils

import com.jalvabex.hybrid.annotation.Plugin

/**
 *
 *
 * H5使用示例，空间通知某一方通知native
    JsSdk.call(
    {
        protocol: PROTOCOL_BASE,
        method: 'notifyNative',
        params: { eventKey: xxxx, eventData: xxxx },
        },function() {
        });

 */
@Plugin(
    methods = ["notifyNative"]
)
class NotifyNativePlugins:  HBAsyncPluginImpl() {

    companion object{
        private const val MSG_NOTIFY_SUCCESS = "notify success"
        private const val EVENT = "eventKey"
        private const val EVENT_DATA = "eventData"
    }

    override fun executeInner(
        protocol: String,
        method: String,
        params: Map<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        if(params.isNullOrEmpty()){
            reportPluginsException(
                error, handleCallback,
                HBParamsErrorException.of(protocol, PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg)
            )
            return
        }
        // eventKey must be a String; an empty string is refused just like a missing key.
        val event = params[EVENT] as String?
        if (event.isNullOrEmpty()){
            reportPluginsException(
                error, handleCallback,
                HBParamsErrorException.of(protocol, PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg)
            )
            return
        }
        // eventData is optional, so a null result is still broadcast with the key.
        val data = getEventData(params)
        NativeSubscription.notifyNative(event, data)
        // Success is reported even when no observer is registered and nobody receives the event.
        callback?.callback(handleCallback, HBResultEntity.success(MSG_NOTIFY_SUCCESS))
    }

    /**
     * eventData must be a JSON string; it is parsed into a generic object. A missing value or a
     * value that is not a string gives null.
     */
    private fun getEventData(params: Map<String, Any?>): Any? {
        (params[EVENT_DATA] as? String)?.let {
            // Observers get only the parsed object, never the raw JSON text.
            return JsonParseUtils.parseObjectJson(it, Any::class.java)
        }
        return null
    }
}
