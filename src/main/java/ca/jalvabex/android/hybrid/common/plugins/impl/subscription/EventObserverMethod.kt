/*
 * Subscribes and unsubscribes web callbacks to named custom events held by the shared
 * EventSubscription singleton. Register wraps the caller's callback in a SpecialEventObservable
 * and files it under the event key together with this plugin's UUID. Unregister and onDestroy pass
 * the same UUID, so EventSubscription can act on this instance's observers. When an event fires,
 * the observer returns the key and data to the page.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.subscription

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl

import com.jalvabex.hybrid.annotation.Plugin

import java.util.UUID

/**
 * @Description: 自定义事件订阅及取消订阅接口。
 */
@Plugin(methods = ["registerEventListener", "unregisterEventListener"])
class EventObserverMethod : HBAsyncPluginImpl() {

    /**
     * Created on first use and fixed for the life of this plugin instance, so every register,
     * unregister and destroy call carries the same identity.
     */
    private val pluginsUUID: UUID by lazy { UUID.randomUUID() }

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
        // Both methods need a non-empty eventKey string. Any other method name passes the checks
        // and does nothing.
        if ("registerEventListener" == method) {
            EventSubscription.getInstance().registerEventObserver(
                eventKey, SpecialEventObservable(handleCallback, callback), pluginsUUID
            )
        } else if ("unregisterEventListener" == method) {
            EventSubscription.getInstance().unregisterEventObserver(eventKey, pluginsUUID)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Runs when the lifecycle owner is destroyed, handing EventSubscription this instance's
        // UUID so its registrations can be cleared.
        EventSubscription.getInstance().onDestroyClearObserver(pluginsUUID)
    }

    companion object {
        private const val EVENT = "eventKey"
    }

    /**
     * The result map carries eventKey and eventData. The method argument is not used.
     */
    inner class SpecialEventObservable(
        private val handleCallback: String?, private val callback: OnHybridInvokeCallback?
    ) : EventObserver {
        override fun onEvent(method: String?, eventKey: String, eventData: Any?) {
            val result: MutableMap<String, Any?> = HashMap()
            result[EVENT] = eventKey
            result["eventData"] = eventData
            callback?.callback(handleCallback, HBResultEntity.success(result))
        }
    }
}
