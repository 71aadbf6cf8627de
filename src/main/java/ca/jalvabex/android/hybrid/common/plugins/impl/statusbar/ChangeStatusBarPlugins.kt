/*
 * Switches the status bar between dark and light mode from an integer passed as the "statusBar"
 * parameter. executeInner rejects null params, an empty map, or a missing or empty value with a
 * params error, then parses the value, calls StatusBarUtils.darkMode and reports success.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.statusbar

import android.app.Activity
import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.utils.toolbar.StatusBarUtils
import com.jalvabex.hybrid.annotation.Plugin

/**
 * 更改状态栏前后颜色
 */
@Plugin(methods = ["changeStatusBar"])
class ChangeStatusBarPlugins : HBAsyncPluginImpl() {

    /**
     * The value is converted with toString, so a Double parameter 1.0 arrives as "1.0" and later
     * fails toIntOrNull.
     */
    private fun getStatusBarParams(params: MutableMap<String, Any>): String? =
        params[STATUS_BAR]?.toString()

    override fun executeInner(
        protocol: String,
        method: String,
        params: MutableMap<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        if (params == null
            || params.isEmpty()
            || getStatusBarParams(params).isNullOrEmpty()
        ) {
            reportPluginsException(
                error, handleCallback, HBParamsErrorException.of(
                    protocol,
                    PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
            return
        }
        // The !! holds because the check above already rejected a null or empty value; a
        // non-integer string such as "dark" yields null and is reported with the same
        // empty-parameter message before returning.
        val mode = getStatusBarParams(params)!!.toIntOrNull() ?: kotlin.run {
            reportPluginsException(
                error, handleCallback, HBParamsErrorException.of(
                    protocol,
                    PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
            return
        }
        // Only mode 0 passes true to darkMode; any other integer, such as 1 or 2, passes false.
        StatusBarUtils.darkMode(getActivity() as Activity, mode == 0)
        callback?.callback(handleCallback, HBResultEntity.success())
    }

    companion object {
        private const val STATUS_BAR = "statusBar"
    }
}
