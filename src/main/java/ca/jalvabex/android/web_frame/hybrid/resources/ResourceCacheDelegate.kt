/*
 * Serves cached JS and CSS bodies to intercepted WebView requests. A request is handled only if
 * caching is on, its host contains the tag, and its URL ends with .js or .css. The cache is then
 * looked up by URL. A hit becomes a UTF-8 WebResourceResponse carrying the stored headers. A miss
 * starts a download and returns null, so the WebView fetches the resource itself this time.
 */
package ca.jalvabex.android.web_frame.hybrid.resources

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import ca.jalvabex.android.web_frame.HybridWebManager
import ca.jalvabex.android.web_frame.hybrid.resources.cache.ResourceCacheImpl
import ca.jalvabex.android.web_frame.hybrid.resources.download.DownloadResourceManager
import ca.jalvabex.android.web_frame.hybrid.resources.model.ResRequestModel
import java.io.ByteArrayInputStream
import java.util.Locale

/**
 * 静态资源缓存delegate
 */
internal object ResourceCacheDelegate {
    /**
     * Matched as a substring of the lowercased host, so any host containing it qualifies.
     */
    private const val HOST_TAG = "jalvabex"

    internal fun loadResource(request: WebResourceRequest?): WebResourceResponse? {
        return if (null != request) loadResourceImpl(request) else null
    }

    private fun loadResourceImpl(request: WebResourceRequest): WebResourceResponse? {
        val url = request.url?.toString()
        // A null URL or a failed check yields null, which leaves the request to the WebView.
        val targetUrl = if (null != url && checkArgues(url)) url else null
        return if (null != targetUrl) {
            HybridWebManager.printLog("start load resource:$url,timestamp:${System.currentTimeMillis()}}")
            return loadResourceInner(ResRequestModel(targetUrl, request.requestHeaders))
        } else {
            HybridWebManager.printLog("this url is passed :$url")
            null
        }
    }

    private fun loadResourceInner(request: ResRequestModel): WebResourceResponse? {
        val cacheModel = ResourceCacheImpl.instance.get(request.url)
        return if (null != cacheModel) {
            val response =
                WebResourceResponse(
                    getMineType(request.url),
                    "utf-8",
                    ByteArrayInputStream(cacheModel.resource)
                )
            // Stored headers are copied onto the response only when the cache entry has them.
            cacheModel.header?.let { response.setResponseHeaders(it) }
            response
        } else {
            //开启下载任务,不走此次请求
            DownloadResourceManager.instance.startDownloadResource(request)
            // Returning null lets the WebView load normally while the download fills the cache for
            // a later request.
            null
        }
    }

    private fun getMineType(url: String): String {
        val uri = Uri.parse(url)
        val path = uri.path
        return if (null != path) {
            when {
                path.lowercase(Locale.ROOT).endsWith(FILE.JS.value) -> FILE.JS.mineType
                path.lowercase(Locale.ROOT).endsWith(FILE.CSS.value) -> FILE.CSS.mineType
                else -> "text/plain"
            }
        } else {
            "text/plain"
        }
    }

    private fun checkArgues(url: String): Boolean {
        // && short-circuits, so the remaining checks are skipped as soon as caching is off or the
        // host does not match.
        return checkConfig() &&
                checkHost(url) &&
                checkUrlName(url) &&
                checkBlackList(url)
    }

    /**
     * 检查是否开启了资源缓存
     */
    private fun checkConfig(): Boolean {
        return HybridWebManager.isOpenResourceCache()
    }

    /**
     * 检查是否是js或css资源
     */
    private fun checkUrlName(url: String): Boolean {
        // Unlike getMineType, this tests the whole URL, so "app.js?v=2" does not pass here.
        return url.lowercase(Locale.ROOT).endsWith(FILE.JS.value)
                .or(url.lowercase(Locale.ROOT).endsWith(FILE.CSS.value))
    }

    /**
     * 检查是否是特定的host
     */
    private fun checkHost(url: String): Boolean {
        return Uri.parse(url).host?.lowercase(Locale.ROOT)?.contains(
            HOST_TAG
        ) == true
    }

    /**
     * 黑名单检查，目前未实现，始终通过
     */
    private fun checkBlackList(url: String): Boolean {
        return true
    }
}
