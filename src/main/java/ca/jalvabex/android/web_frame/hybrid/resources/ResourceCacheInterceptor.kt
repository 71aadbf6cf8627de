/*
 * Plugs the static resource cache into the request interceptor: intercept hands each request to
 * ResourceCacheDelegate and returns its cached response or null.
 */
package ca.jalvabex.android.web_frame.hybrid.resources

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import ca.jalvabex.android.web_frame.hybrid.url.WebRequestInterceptor

/**
 * 静态资源缓存拦截器
 * 命中缓存时返回缓存的资源
 */
class ResourceCacheInterceptor : WebRequestInterceptor {

    override fun intercept(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        return ResourceCacheDelegate.loadResource(request)
    }
}
