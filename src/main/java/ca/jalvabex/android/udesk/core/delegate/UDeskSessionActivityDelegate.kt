/*
 * Builds the plugin table once per page, from the data provider's plugins plus the close-app
 * plugin. onCreate configures the WebView and registers this object as the js interface, and
 * onDestroy removes it. postMessage is called on the WebView's bridge thread, not the main thread,
 * so it parses params there and moves the plugin lookup and call to the UI thread. Every outcome
 * goes back through reply, including an unknown method. Lifecycle calls reach only the plugins
 * that also implement LifecycleListener.
 */
package ca.jalvabex.android.udesk.core.delegate

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

import ca.jalvabex.android.udesk.ListenerWrapper
import ca.jalvabex.android.udesk.UDeskManager
import ca.jalvabex.android.udesk.core.BridgeRequest
import ca.jalvabex.android.udesk.core.BridgeResult
import ca.jalvabex.android.udesk.core.IBridgePlugin
import ca.jalvabex.android.udesk.core.LifecycleListener
import ca.jalvabex.android.udesk.core.UDeskSessionActivity
import ca.jalvabex.android.udesk.core.plugins.UDeskCloseAppBridgePlugin

import org.json.JSONObject

/**
 * 会话页面的 WebView 与 js 桥：js 调用 window.UDeskBridge.postMessage(method, paramsJson, callbackId)，
 * 由对应插件处理，结果通过 window.UDeskBridge.onResult(callbackId, success, code, message) 回给 js。
 */
class UDeskSessionActivityDelegate(
    private val activity: UDeskSessionActivity,
    private val webView: WebView
) {

    /**
     * Map addition puts the close-app entry last, so it replaces a provider plugin of the same
     * name. Without a provider, it is the only plugin.
     */
    private val plugins: Map<String, IBridgePlugin> =
        (ListenerWrapper.getInstance().getIDataProvider()?.supportPlugins() ?: emptyMap()) +
                (UDeskCloseAppBridgePlugin.PLUGIN_NAME to UDeskCloseAppBridgePlugin())

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun onCreate(savedInstanceState: Bundle?) {
        // The page and the bridge need JavaScript. DOM storage lets the page use local storage.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // The provider may replace the user agent; a null from it keeps the default.
        ListenerWrapper.getInstance().getIDataProvider()?.createUserAgent(webView.settings)?.let {
            webView.settings.userAgentString = it
        }
        // A plain WebViewClient makes links load in this WebView instead of going to a browser.
        webView.webViewClient = WebViewClient()
        webView.addJavascriptInterface(this, JS_NAME)
        plugins.values.filterIsInstance<LifecycleListener>().forEach { it.onCreate(activity, savedInstanceState) }
    }

    fun onDestroy() {
        plugins.values.filterIsInstance<LifecycleListener>().forEach { it.onDestroy() }
        // After removal, pages can no longer call this delegate.
        webView.removeJavascriptInterface(JS_NAME)
    }

    /**
     * The provider's page address with its query parameters, then the ones the caller passed.
     */
    fun sessionUrl(params: Map<String, String>?): String {
        val provider = ListenerWrapper.getInstance().getIDataProvider()
        // With no provider the address starts from an empty string.
        val builder = Uri.parse(provider?.getUDeskWebUrl().orEmpty()).buildUpon()
        provider?.getUrlQueryParams()?.toQueryMap()?.forEach { builder.appendQueryParameter(it.key, it.value) }
        // appendQueryParameter adds and never replaces. Example: a base with a=1, provider params
        // customer=user and caller params x=y give a=1&customer=user&x=y, and a key sent twice
        // appears twice.
        params?.forEach { builder.appendQueryParameter(it.key, it.value) }
        return builder.build().toString()
    }

    /**
     * Without a provider, back is enabled.
     */
    fun backPressedEnable(): Boolean = ListenerWrapper.getInstance().getIDataProvider()?.backPressedEnable() ?: true

    @JavascriptInterface
    fun postMessage(method: String, params: String?, callbackId: String?) {
        val request = BridgeRequest(method, parseParams(params))
        // reply calls evaluateJavascript, which WebView needs on the UI thread.
        activity.runOnUiThread {
            val plugin = plugins[method]
            if (plugin == null) {
                UDeskManager.getInstance().log(request, "no plugin for method")
                // An unknown method still gets an answer: a failure with code -1 and this
                // exception's message.
                reply(callbackId, Result.failure(IllegalArgumentException("unsupported method: $method")))
                return@runOnUiThread
            }
            UDeskManager.getInstance().log(request, "execute")
            plugin.execute(activity, webView, request) { reply(callbackId, it) }
        }
    }

    private fun reply(callbackId: String?, result: Result<BridgeResult>) {
        // Without a callbackId the page wants no answer. A finishing activity gets no script
        // either.
        if (callbackId == null || activity.isFinishing) return
        result.exceptionOrNull()?.let { UDeskManager.getInstance().error(null, "bridge failed", it) }
        val success = result.getOrNull()
        // A failure has no BridgeResult, so code is -1 and the message is the exception's message,
        // or empty.
        val code = success?.code ?: -1
        // JSONObject.quote makes a quoted, escaped JS string literal, so quotes or newlines in the
        // text can't break the script.
        val message = JSONObject.quote(success?.message ?: result.exceptionOrNull()?.message.orEmpty())
        // The window check skips the call when the page defines no bridge object. Example:
        // callbackId "7" with BridgeResult.success() runs onResult("7", true, 0, "success").
        webView.evaluateJavascript(
            "window.$JS_NAME && window.$JS_NAME.onResult(${JSONObject.quote(callbackId)}, ${success != null}, $code, $message)",
            null
        )
    }

    private fun parseParams(params: String?): Map<String, String>? {
        // Null, empty, malformed or non-object JSON all give null params instead of an error.
        if (params.isNullOrEmpty()) return null
        return runCatching {
            val json = JSONObject(params)
            // Values are read with optString, so numbers and nested objects arrive as strings.
            json.keys().asSequence().associateWith { json.optString(it) }
        }.getOrNull()
    }

    companion object {
        const val JS_NAME = "UDeskBridge"
    }
}
