/*
 * Sends the app's package name to JS. If the package info cannot be obtained, it sends "" instead.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.appinfo

import ca.jalvabex.android.hybrid.common.plugins.PluginMethodNames
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.utils.AppUtil

import com.jalvabex.hybrid.annotation.Plugin

/**
 * 说明：JS调用获取应用包名
 */
@Plugin(methods = [PluginMethodNames.PLUGINS_APP_APPLICATION_ID])
class ApplicationIdPlugin : HBAsyncPluginImpl() {
    override fun executeInner(
        protocol: String?,
        method: String?,
        params: Map<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // Passes the invoked method name to HBResultEntity.success together with the value. For
        // example, a call to "getApplicationId" returns the packageName read from the activity's
        // package info.
        callback?.callback(
            handleCallback,
            HBResultEntity.success(
                method,
                AppUtil.getPackageInfo(getActivity())?.packageName ?: ""
            )
        )
    }
}
