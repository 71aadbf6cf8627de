/*
 * Reloads the page in the hybrid container and reports success, or reports a failure when no
 * container delegate is attached.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.hybridController

import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl

import com.jalvabex.hybrid.annotation.Plugin

/**
 * hybrid webView刷新插件
 *
 */
@Plugin(methods = ["hybridWebReload"])
class HybridWebReloadPlugins : HBAsyncPluginImpl() {
    override fun executeInner(
        protocol: String,
        method: String,
        params: MutableMap<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        containerDelegate?.run {
            // Success is sent straight after reload returns, with no wait on any load event here.
            reload()
            callback?.callback(
                handleCallback, HBResultEntity.success()
            )
            // Returns from executeInner, not just the lambda, so the failure callback below runs
            // only when containerDelegate is null.
            return
        }
        callback?.callback(
            handleCallback, HBResultEntity.fail(PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_CONTAINER_DELEGATE_IS_NULL.msg)
        )

    }
}
