/*
 * Fires a named custom event from the page. It checks the eventKey, decodes the optional
 * eventData, and asks the shared EventSubscription to notify observers registered for that key,
 * which EventObserverMethod adds. The caller then gets the fixed notify success message, because
 * the outcome of the notify call is not checked.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.subscription

import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.json.JsonParseUtils

import com.jalvabex.hybrid.annotation.Plugin

/**
 * @Description: 自定义事件通知接口：激发订阅该事件的订阅者。
 */
@Plugin(methods = ["notifyEvent"])
class EventObserverNotifyMethod : HBAsyncPluginImpl() {
    override fun executeInner(
        protocol: String?,
        method: String,
        params: MutableMap<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        if (params.isNullOrEmpty()) {
            reportPluginsException(
                error, handleCallback, HBParamsErrorException.of(
                    protocol, PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
            return
        }
        // 事件类型不能为空
        val eventKey = params[EVENT] as String?
        if (eventKey.isNullOrEmpty()) {
            reportPluginsException(
                error, handleCallback, HBParamsErrorException.of(
                    protocol, PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
            return
        }
        // If the data is missing or cannot be decoded, observers are still notified, with null as
        // the event data.
        val eventData = getEventData(params)
        EventSubscription.getInstance().notifyEventObserver(eventKey, eventData)
        callback?.callback(handleCallback, HBResultEntity.success(MSG_NOTIFY_SUCCESS))
    }

    /**
     * Only a String value is decoded as JSON. For example, "{\"a\":1}" becomes a parsed object,
     * while a map or number passed directly, or text for which the parser returns null, yields
     * null.
     */
    private fun getEventData(params: Map<String, Any>): Any? {
        val data = params[EVENT_DATA] as? String
        if (data != null) {
            val eventData = JsonParseUtils.parseObjectJson(data, Any::class.java)
            if (eventData != null) {
                return eventData
            }
        }
        return null
    }

    companion object {
        private const val EVENT = "eventKey"
        private const val EVENT_DATA = "eventData"

        /**
         * 通知成功时返回infoMsg.
         */
        private const val MSG_NOTIFY_SUCCESS = "notify success"
    }
}
