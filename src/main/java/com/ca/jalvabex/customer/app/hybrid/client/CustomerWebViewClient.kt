/*
 * Adds "ft_link" routing to the loading-hooking WebView client owned by a FragmentActivity. Each
 * navigation is offered first to CustomHBRouterController with that activity, and anything it does
 * not consume falls through to LoadingHookRequestWebViewClient, which keeps its loading and
 * request-manager handling.
 */
package com.ca.jalvabex.customer.app.hybrid.client

import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity

import ca.jalvabex.android.web_frame.LoadingDelegate
import ca.jalvabex.android.web_frame.hybrid.HBWebRequestManager
import ca.jalvabex.android.web_frame.instrumentation.LoadingHookRequestWebViewClient

/**
 * 拦截自定义协议的跳转链接
 *
 */
internal class CustomerWebViewClient(
    mLoadingDelegate: LoadingDelegate?,
    private val activity: FragmentActivity,
    requestManager: HBWebRequestManager
) :LoadingHookRequestWebViewClient(mLoadingDelegate, activity, requestManager){

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        // 页面内部加载自定义协议的控制
        if (CustomHBRouterController.shouldOverrideUrlLoading(
                activity,
                view,
                request
            )
        ) {
            // A consumed link never reaches the parent client.
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }


}
