/*
 * Adds "ft_link" routing to the error-hooking WebView client used inside a DialogFragment. Each
 * navigation is offered first to CustomHBRouterController through its fragment overload, and only
 * URLs it does not consume reach the parent client's handling.
 */
package com.ca.jalvabex.customer.app.hybrid.client

import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.fragment.app.DialogFragment

import ca.jalvabex.android.web_frame.instrumentation.ErrorHookRequestWebViewClient
import ca.jalvabex.android.web_frame.instrumentation.HybridCoreInstrumentation

/**
 * 拦截自定义协议的跳转链接
 *
 */
internal class CustomerErrorHookRequestWebViewClient(
    private val fragment: DialogFragment,
    instrumentation: HybridCoreInstrumentation) : ErrorHookRequestWebViewClient(fragment, instrumentation){

   override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // 页面内部加载自定义协议的控制
        if (CustomHBRouterController.shouldOverrideUrlLoading(
                fragment,
                view,
                request
            )
        ) {
            // Returning true stops the WebView from loading the intercepted URL.
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }


}
