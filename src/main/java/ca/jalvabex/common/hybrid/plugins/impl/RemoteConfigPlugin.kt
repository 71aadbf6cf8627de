/*
 * Answers the hybrid method getRemoteConfig. It reads the remoteConfigKey parameter, looks up that
 * key's string value through RemoteConfigSync and returns the value through the success callback.
 * A missing, empty or blank key is reported through the error callback instead, and no lookup is
 * made.
 */
package ca.jalvabex.common.hybrid.plugins.impl

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.HybridCatchExceptionHandler
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl

import com.ca.jalvabex.remote_config.sync.RemoteConfigSync
import com.jalvabex.hybrid.annotation.Plugin

/**
 * 获取远程配置插件
 */
@Plugin(methods = ["getRemoteConfig"])
class RemoteConfigPlugin : HBAsyncPluginImpl() {

    private companion object {
        private const val KEY_REMOTE_CONFIG_KEY = "remoteConfigKey"
    }

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: Map<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // Any parameter type is turned into text, so a numeric key such as 42 is looked up as
        // "42". An absent key or null params give null.
        val remoteConfigKey = params?.get(KEY_REMOTE_CONFIG_KEY)?.toString()
        if (remoteConfigKey.isNullOrEmptyOrBlank()) {
            HybridCatchExceptionHandler.handleException(
                error, handleCallback, HBParamsErrorException.of(
                    protocol, PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
            return
        }
        // The non-null assertion holds because null, empty and blank keys have already returned
        // above.
        val value = RemoteConfigSync.getStringProperty(remoteConfigKey!!)
        callback?.callback(handleCallback, HBResultEntity.success(value))
    }
}
