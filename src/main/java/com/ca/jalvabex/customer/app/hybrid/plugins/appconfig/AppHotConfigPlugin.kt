/*
 * Returns the hot config cached in ApplicationMemory to the hybrid caller of getAppHotConfig. It
 * ignores all params and never calls the error callback.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.appconfig

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.common.cache.ApplicationMemory
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = arrayOf("getAppHotConfig"))
class AppHotConfigPlugin : HBAsyncPluginImpl() {
    override fun executeInner(
        protocol: String?,
        method: String?,
        params: MutableMap<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // Whatever getHotConfigData currently returns is wrapped in a success result with no check
        // or copy step here.
        callback?.callback(
            handleCallback,
            HBResultEntity.success(ApplicationMemory.getInstance().getHotConfigData())
        )
    }
}
