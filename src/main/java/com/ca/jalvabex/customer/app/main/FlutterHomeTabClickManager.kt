package com.ca.jalvabex.customer.app.main

import com.ca.jalvabex.model.common.AppModuleEnums

import kotlin.LazyThreadSafetyMode

/**
 * 按模块分发flutter页面的tab点击和气泡点击
 */
class FlutterHomeTabClickManager {
    /**
     * Holds one listener per module; registering again for the same module replaces the earlier
     * one.
     */
    private val listeners = mutableMapOf<AppModuleEnums, OnFlutterHomeTabClickListener>()
    fun registerFlutterHomeTabClickListener(appModuleEnums: AppModuleEnums, listener: OnFlutterHomeTabClickListener) {
        listeners[appModuleEnums] = listener
    }

    /**
     * With a listener given, the module's entry is removed only while it is still that listener,
     * so a page does not remove a listener that a later page registered for the same module.
     */
    fun unregisterFlutterHomeTabClickListener(appModuleEnums: AppModuleEnums, listener: OnFlutterHomeTabClickListener? = null) {
        if (listener == null || listeners[appModuleEnums] === listener) listeners.remove(appModuleEnums)
    }

    fun notifyFlutterHomeTabClick(appModuleEnums: AppModuleEnums) {
        // Modules without a registered listener are ignored silently.
        listeners[appModuleEnums]?.onHomeTabClick()
    }

    fun notifyFlutterBubbleClick(appModuleEnums: AppModuleEnums) {
        listeners[appModuleEnums]?.onBubbleClick()
    }

    fun clear() {
        listeners.clear()
    }
    companion object {
        /**
         * A single shared instance, created on first use under a lock. The map inside it is not
         * synchronized.
         */
        val instance: FlutterHomeTabClickManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { FlutterHomeTabClickManager() }
    }
}
