/*
 * Exposes a named JavaScript object in a WebView that forwards messages from allowed pages to
 * BridgeRouter and sends each reply back through a page-side callback. Call install first. It
 * records the WebView and registers a listener limited to https origins built from the allowlist
 * hosts. Each accepted message is routed on the caller's coroutine scope, and the reply is
 * evaluated on the main thread.
 */
package com.obdefen.billpay.android

import android.webkit.WebView
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import com.obdefen.billpay.BillpayLog
import com.obdefen.billpay.bridge.BridgeHandler
import com.obdefen.billpay.bridge.BridgeRouter
import com.obdefen.billpay.bridge.OriginAllowlist
import com.obdefen.billpay.bridge.OriginAllowlistConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 把 BridgeRouter 注入 Android WebView。
 *
 * 使用 AndroidX WebKit 的 addWebMessageListener（Android System WebView / Chrome ≥ 66）挂一个命名对象
 * （OBJECT_NAME），只对白名单来源开放。
 *
 *   目标 H5 ── window.obdefenBillpayBridge.postMessage(requestJson)
 *      └─ Android ──> BridgeRouter.handle ──> evaluateJavascript("window.__obdefenBillpayCallback({...})")
 */
class WebViewBridge(
    handler: BridgeHandler,
    private val allowlist: OriginAllowlistConfig,
    private val scope: CoroutineScope,
) {
    /**
     * When handle returns null for a request, no callback is run for it.
     */
    private val router = BridgeRouter(handler)
    /**
     * Read again at reply time, so replies go to whatever WebView install last stored; this stays
     * null until install runs and is set even when install returns false.
     */
    private var webView: WebView? = null

    companion object {
        const val OBJECT_NAME = "obdefenBillpayBridge"
        const val CALLBACK = "__obdefenBillpayCallback"

        /** 设备是否支持 addWebMessageListener（Android System WebView / Chrome ≥ 66） */
        fun isSupported(): Boolean =
            WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)
    }

    /**
     * 把命名对象挂到 WebView 上并装入白名单。
     * 成功返回 true。如果 System WebView 太旧缺 WebMessageListener 则返回 false。
     */
    fun install(wv: WebView): Boolean {
        webView = wv
        if (!isSupported()) {
            BillpayLog.e(
                "桥安装失败：当前 System WebView 不支持 addWebMessageListener。" +
                    "需要 Android System WebView / Chrome ≥ 66。" +
                    "请在设备上升级 WebView 后重试。"
            )
            return false
        }
        // 以 https:// 协议投影白名单裸主机（Android WebView 源包含协议）
        val allowedOrigins = allowlist.bridgeHosts.map { "https://$it" }.toSet()
        WebViewCompat.addWebMessageListener(wv, OBJECT_NAME, allowedOrigins) { _, message, sourceOrigin, isMainFrame, _ ->
            // 双重防御：Android 已按 `allowedOrigins` 过滤在前；非主帧或来源校验不通过则丢弃
            if (!isMainFrame) return@addWebMessageListener
            // The source Uri becomes a string, or null when absent, for the second check against
            // the same allowlist config.
            val origin = sourceOrigin?.toString()
            if (!OriginAllowlist.isBridgeCallerAllowed(origin, allowlist)) return@addWebMessageListener
            // Messages whose data is null are dropped without a reply.
            val body = message.data ?: return@addWebMessageListener
            // The caller's scope sets where routing runs and for how long, so cancelling it
            // discards pending replies.
            scope.launch {
                val response = router.handle(body) ?: return@launch
                // 在主线程把响应回传给页面的回调
                withContext(Dispatchers.Main) {
                    // The response is inserted as raw script, so it must be a valid JavaScript
                    // expression such as a JSON object, e.g.
                    // window.__obdefenBillpayCallback({"id":1}).
                    webView?.evaluateJavascript("window.$CALLBACK($response)", null)
                }
            }
        }
        BillpayLog.d("桥已注入，允许来源 = $allowedOrigins")
        return true
    }
}
