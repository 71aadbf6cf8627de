package ca.jalvabex.android.hybrid.common.plugins.impl.copy

import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.utils.ClipboardUtil

import com.jalvabex.hybrid.annotation.Plugin

/**
 * 复制到剪贴板插件
 *
 */
@Plugin(methods = ["copy"])
class CopyPlugins: HBAsyncPluginImpl() {
    override fun executeInner(
        protocol: String,
        method: String,
        params: MutableMap<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // A missing, empty or non-string-null "copyData" is rejected; `?.isEmpty() != false` is
        // true both for null and for "", so only a non-empty string passes. A non-String value
        // reads as null through the safe cast and is reported the same way.
        if (params.isNullOrEmpty() || getCopyData(params)?.isEmpty() != false) {
            reportPluginsException(
                error, handleCallback, HBParamsErrorException.of(
                    protocol,
                    PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
            return
        }
        // The value is read again here; it is non-empty because the guard above returned
        // otherwise.
        ClipboardUtil.copyToClipboard(activity, getCopyData(params))
        callback?.callback(
            handleCallback, HBResultEntity.success()
        )

    }

    private fun getCopyData(params: MutableMap<String, Any?>?) =
        params?.get("copyData") as? String

}
