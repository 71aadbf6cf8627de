/*
 * The handler of one js method; it reports its outcome through the callback as a Result.
 */
package ca.jalvabex.android.udesk.core

import android.webkit.WebView

/**
 * 桥插件：处理 js 的一个方法
 */
interface IBridgePlugin {

    fun execute(
        activity: UDeskSessionActivity,
        engine: WebView,
        request: BridgeRequest,
        callback: (Result<BridgeResult>) -> Unit
    )
}
