/*
 * Goes back one step in the hybrid container when its history allows, and tells the caller which
 * case happened. The result map carries "canGoBack" as "1" after navigating back or "0" when
 * nothing was done. With no container delegate, a failure result is sent instead.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.hybridController

import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl

import com.jalvabex.hybrid.annotation.Plugin

/**
 * hybrid 是否可执行回退操作插件
 *
 */
@Plugin(methods = ["hybridGoBack"])
class HybridCanGoBackPlugin : HBAsyncPluginImpl() {

    override fun executeInner(
        protocol: String,
        method: String,
        params: Map<String, Any?>?,
        extra: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // run is inline, so the return below leaves executeInner itself and keeps the failure
        // callback from also firing.
        containerDelegate?.run {
            val resultMap = hashMapOf<String, Any?>()
            if (canGoBack()) {
                goBack()
                resultMap["canGoBack"] = "1"
            } else {
                resultMap["canGoBack"] = "0"
            }
            callback?.callback(
                handleCallback, HBResultEntity.success(resultMap)
            )
            return
        }
        callback?.callback(
            handleCallback, HBResultEntity.fail(PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_CONTAINER_DELEGATE_IS_NULL.msg)
        )
    }
}
