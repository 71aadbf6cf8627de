/*
 * Opens a URL from the caller's parameters in whatever app handles an ACTION_VIEW intent for it,
 * normally the system browser. executeInner checks the params map and its "url" entry, starts the
 * activity, and answers through the success callback. Invalid input goes only to the error path
 * via reportPluginsException, while a launch failure is sent to both paths.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.open

import android.content.Intent
import android.net.Uri
import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBEnvException
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import com.jalvabex.hybrid.annotation.Plugin

/**
 * 用系统浏览器打开链接
 */
@Plugin(methods = ["openBrowser"])
class OpenBrowserPlugins : HBAsyncPluginImpl() {
    override fun executeInner(
        protocol: String,
        method: String,
        params: Map<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // A null or empty map is rejected before the lookup, so getUrl always receives a non-null
        // map.
        if (params.isNullOrEmpty()) {
            reportPluginsException(
                error,
                handleCallback,
                HBParamsErrorException.of(protocol, PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg)
            )
            return
        }
        val url = getUrl(params)
        // An absent key and an empty string are treated alike and reported with the same
        // empty-parameter message.
        if (url.isNullOrEmpty()) {
            reportPluginsException(
                error,
                handleCallback,
                HBParamsErrorException.of(protocol, PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg)
            )
            return
        }
        try {
            // Uri.parse does not validate the string. If no app can handle the URI, startActivity
            // throws and the catch below handles it.
            getActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            callback?.callback(handleCallback, HBResultEntity.success())
        } catch (e: Exception) {
            // The failure result carries the exception message, while the reported environment
            // exception carries only the fixed text.
            callback?.callback(handleCallback, HBResultEntity.fail("$OPEN_BROWSER_FAILED= ${e.message}"))
            reportPluginsException(
                error,
                handleCallback,
                HBEnvException.of(protocol, OPEN_BROWSER_FAILED)
            )
        }
    }

    private fun getUrl(params: Map<String, Any?>): String? {
        return params[PARAM_URL] as String?
    }

    companion object {
        private const val PARAM_URL = "url"
        private const val OPEN_BROWSER_FAILED = "open browser failed"
    }
}
