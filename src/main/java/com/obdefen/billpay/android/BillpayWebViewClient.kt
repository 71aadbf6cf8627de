/*
 * Applies the session's origin allowlist to every navigation that shouldOverrideUrlLoading sees.
 * NavigationPolicy.decide picks the outcome, and this class maps it to the WebView's override
 * result, handing external URLs to ExternalLauncher.
 */
package com.obdefen.billpay.android

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.obdefen.billpay.bridge.NavDecision
import com.obdefen.billpay.bridge.NavigationPolicy
import com.obdefen.billpay.bridge.OriginAllowlistConfig

/**
 * WebViewClient：按该会话的 [OriginAllowlistConfig] 做跳转策略。
 *
 * `ALLOW_IN_WEBVIEW` 放 WebView 继续加载；`LAUNCH_EXTERNAL` 拉起外部应用并拦截；`BLOCK` 拦截且不开。
 */
internal class BillpayWebViewClient(
    private val allowlist: OriginAllowlistConfig,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // A request with no URL is still passed to decide as null.
        val url = request.url?.toString()
        return when (NavigationPolicy.decide(url, allowlist)) {
            NavDecision.ALLOW_IN_WEBVIEW -> false // 返回 false = WebView 自己加载
            NavDecision.LAUNCH_EXTERNAL -> {
                // With a null URL nothing is launched, but the load is still intercepted.
                if (url != null) ExternalLauncher.launch(view.context, url)
                true // true = 拦截，不在 WebView 内开
            }
            NavDecision.BLOCK -> true
        }
    }
}
