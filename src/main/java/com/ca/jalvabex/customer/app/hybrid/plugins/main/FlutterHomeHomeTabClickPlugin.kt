/*
 * Lets a hybrid page subscribe to home tab click and bubble close events for one of two modules
 * and get each event back as a success result. Each of the two methods stores its callback under
 * the method name and builds a listener for the matching AppModuleEnums value. It then registers
 * that listener with FlutterHomeTabClickManager. On each event the listener sends a result whose
 * eventType is homeTabClick or bubbleClose. The callbacks and listeners maps are shared between
 * registration and onDestroy, which empties both and unregisters every listener this plugin added.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.main

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBEnvException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.hybrid.core.report.HBReportManager
import com.ca.jalvabex.customer.app.main.FlutterHomeTabClickManager
import com.ca.jalvabex.customer.app.main.OnFlutterHomeTabClickListener
import com.ca.jalvabex.model.common.AppModuleEnums
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(
    methods = [
        "dianpingHomeTabClickListener",
        "localLifeHomeTabClickListener"
    ]
)
class FlutterHomeHomeTabClickPlugin : HBAsyncPluginImpl() {

    companion object {
        private const val CALL_BACK_VALUE_HOME_TAB_CLICK = "homeTabClick" // 首页点击回调
        private const val CALL_BACK_VALUE_BUBBLE_CLOSE = "bubbleClose" // 小气泡关闭
        private const val CALL_BACK_PARAM_EVENT_KEY = "eventType" // 事件类型key
    }

    // 统一管理callback等
    private data class CallbackHolder(
        val handleCallback: String?,
        val callback: OnHybridInvokeCallback?,
    )

    // 统一管理Listeners
    private val callbacks: MutableMap<String, CallbackHolder> = mutableMapOf()
    /**
     * Keyed by module, so a second registration for the same module overwrites the earlier entry
     * here, and onDestroy unregisters only the latest listener for each module.
     */
    private val listeners: MutableMap<AppModuleEnums, OnFlutterHomeTabClickListener> = mutableMapOf()

    override fun executeInner(
        protocol: String,
        method: String?,
        params: MutableMap<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        /**
         * A null method is dropped without calling the error callback, so the page gets no reply
         * at all.
         */
        if (method == null) return
        when (method) {
            "dianpingHomeTabClickListener" ->
                registerTabClickListener(method, AppModuleEnums.DIAN_PING, handleCallback, callback)

            "localLifeHomeTabClickListener" ->
                registerTabClickListener(method, AppModuleEnums.LOCAL_LIFE, handleCallback, callback)

            else ->
                handleUnknownMethod(protocol, method, error, handleCallback)
        }
    }

    private fun registerTabClickListener(
        method: String,
        module: AppModuleEnums,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?
    ) {
        // The listener below only checks that this key is present, so clearing the map in
        // onDestroy silences events even if the manager still calls the listener.
        callbacks[method] = CallbackHolder(handleCallback, callback)

        val listener = object : OnFlutterHomeTabClickListener {
            override fun onHomeTabClick() {
                if (callbacks[method] != null)
                    // Uses the callback and handleCallback captured at registration, not the ones
                    // stored in the holder, e.g. a home tab click sends {eventType: homeTabClick}
                    // to this handle.
                    callback?.callback(handleCallback,
                        HBResultEntity.success(
                            mapOf(CALL_BACK_PARAM_EVENT_KEY to CALL_BACK_VALUE_HOME_TAB_CLICK)))
            }

            override fun onBubbleClick() {
                if (callbacks[method] != null)
                    callback?.callback(handleCallback,
                        HBResultEntity.success(
                            mapOf(CALL_BACK_PARAM_EVENT_KEY to CALL_BACK_VALUE_BUBBLE_CLOSE)))
            }

        }
        listeners[module] = listener
        // The same listener object is kept in listeners so that onDestroy can pass the exact
        // instance back when unregistering.
        FlutterHomeTabClickManager.instance
            .registerFlutterHomeTabClickListener(module, listener)
    }

    // 处理未知方法
    private fun handleUnknownMethod(
        protocol: String,
        method: String,
        error: OnHybridInvokeErrorCallback?,
        handleCallback: String?
    ) {
        // Any name other than the two declared methods ends here and is reported through the error
        // callback with the method name in the message.
        HBReportManager.instance.handleHybridException(
            error,
            handleCallback,
            HBEnvException.of(protocol, "Unknown method: $method")
        )
    }

    // 销毁时清除listeners
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Cleared before unregistering, so any event that arrives during teardown fails the
        // presence check and is not sent.
        callbacks.clear()
        // Removes from the manager only the listeners this plugin registered, so other pages keep
        // theirs.
        listeners.forEach { (module, listener) ->
            FlutterHomeTabClickManager.instance.unregisterFlutterHomeTabClickListener(module, listener)
        }
        listeners.clear()
    }

}
