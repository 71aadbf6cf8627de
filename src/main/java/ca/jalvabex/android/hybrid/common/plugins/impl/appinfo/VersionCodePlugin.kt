/*
 * Sends the app's integer versionCode to JS as a string. If the package info cannot be obtained,
 * it sends "" instead.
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
 * 说明：JS调用获取应用版本号
 */
@Plugin(methods = [PluginMethodNames.PLUGINS_APP_VERSION_CODE])
class VersionCodePlugin : HBAsyncPluginImpl() {
    override fun executeInner(
        protocol: String?,
        method: String?,
        params: Map<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // Passes the method name along with the value. For example, a versionCode of 42 is
        // returned as "42", and a null package info gives "" rather than an error callback.
        callback?.callback(
            handleCallback,
            HBResultEntity.success(
                method,
                AppUtil.getPackageInfo(activity)?.versionCode?.toString() ?: ""
            )
        )
    }
}
