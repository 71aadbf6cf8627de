/*
 * Navigates back inside the hybrid container when it can, otherwise finishes the hosting activity,
 * and reports success before doing either. Without a container delegate, a failure result is sent
 * and nothing navigates.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.hybridController

import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl

import com.jalvabex.hybrid.annotation.Plugin

/**
 * hybrid页面回退插件
 *
 */
@Plugin(methods = ["finishActivityWithHybridGoBack"])
class HybridGoBackPlugin : HBAsyncPluginImpl() {

    override fun executeInner(
        protocol: String,
        method: String,
        params: Map<String, Any?>?,
        extra: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        containerDelegate?.run {
            // Success is sent before goBack or finish, so the caller gets its result whichever
            // branch runs.
            callback?.callback(
                handleCallback, HBResultEntity.success()
            )
            if (canGoBack()) {
                goBack()
            } else {
                activity.finish()
            }

            // This is a non-local return out of executeInner, which skips the failure callback
            // below.
            return
        }
        callback?.callback(
            handleCallback, HBResultEntity.fail(PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_CONTAINER_DELEGATE_IS_NULL.msg)
        )
    }
}
