/*
 * Closes the current window through the window delegate, with no params read, and reports success
 * to JS before closing.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.activityController

import ca.jalvabex.android.hybrid.common.plugins.PluginMethodNames
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl

import com.jalvabex.hybrid.annotation.Plugin

/**
 * 说明：单纯的关闭当前Activity
 */
@Plugin(methods = [PluginMethodNames.PLUGINS_ACTIVITY_FINISH])
class SingleFinishActivityPlugin : HBAsyncPluginImpl() {
    override fun executeInner(
        protocol: String,
        method: String,
        params: Map<String, Any?>?,
        extra: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        callback?.callback(handleCallback, HBResultEntity.success())
        // If the delegate is null, nothing is closed, yet success has already been sent to JS.
        getWindowDelegate()?.finish()
    }
}
