/*
 * Runs a plugin's onExecute and turns any Exception it throws into a failed Result passed to the
 * callback, so the page still gets an answer instead of the exception escaping to the UI thread.
 */
package ca.jalvabex.android.udesk.core

import android.webkit.WebView

/**
 * 桥插件基类：异常转为失败结果回调
 */
abstract class BridgetPluginImpl : IBridgePlugin {

    override fun execute(
        activity: UDeskSessionActivity,
        engine: WebView,
        request: BridgeRequest,
        callback: (Result<BridgeResult>) -> Unit
    ) {
        try {
            // Only exceptions thrown before onExecute returns are caught here.
            onExecute(activity, engine, request, callback)
        } catch (e: Exception) {
            callback(Result.failure(e))
        }
    }

    abstract fun onExecute(
        activity: UDeskSessionActivity,
        engine: WebView,
        request: BridgeRequest,
        callback: (Result<BridgeResult>) -> Unit
    )
}
