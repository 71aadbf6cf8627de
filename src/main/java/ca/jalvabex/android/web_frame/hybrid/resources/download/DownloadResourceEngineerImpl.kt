/*
 * Downloads a resource with an OkHttp GET and returns the body bytes. If the download succeeds
 * with a non-empty body, it also hands the URL, the response headers and the bytes to the resource
 * cache, but only when the cache controller accepts those headers. Each download builds its own
 * client. The body and the multimap headers are recorded only for a successful response that has a
 * body. cacheResource then turns the headers into a single-valued map before the cache check.
 */
package ca.jalvabex.android.web_frame.hybrid.resources.download

import ca.jalvabex.android.web_frame.HybridWebManager
import ca.jalvabex.android.web_frame.hybrid.resources.cache.ResourceCacheImpl
import ca.jalvabex.android.web_frame.hybrid.resources.cache_control.CacheController
import ca.jalvabex.android.web_frame.hybrid.resources.model.ResRequestModel
import java.io.IOException
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request

class DownloadResourceEngineerImpl : DownloadResourceEngineer<ResRequestModel, ByteArray> {
    @Throws(IOException::class)
    override fun download(request: ResRequestModel): ByteArray? {
        val url = request.url
        // Header entries whose value is null are dropped before the headers are copied onto the
        // request.
        val headers = request.header?.filterValues { it != null } as? Map<String, String>
        HybridWebManager.printLog("start new download from okhttp:$url,headers:$headers")
        var rawData: ByteArray? = null
        var headers1: Map<String, List<String>>? = null
        try {
            val client = OkHttpClient.Builder().build()
            val requestBuilder = Request.Builder().get().url(url)
            if (headers != null) {
                requestBuilder.headers(headers.toHeaders())
            }
            val request = requestBuilder.build()
            val call = client.newCall(request)
            val response = call.execute()
            // Any other status, or a missing body, leaves rawData null, so the method returns null
            // and nothing is cached.
            if (response.isSuccessful && response.body != null) {
                HybridWebManager.printLog("download from okhttp success:$url")
                rawData = response.body!!.bytes()
                headers1 = response.headers.toMultimap()
            } else {
                HybridWebManager.printLog("download from okhttp fail:$url,code:${response.code}")
            }
            response.close()
        } catch (e: Exception) {
            HybridWebManager.printLog("download from okhttp exception:$url,exception:$e")
        }
        // Only non-empty bodies are cached, but an empty array is still returned to the caller.
        if (rawData != null && rawData.isNotEmpty()) {
            cacheResource(url, headers1, rawData)
        }
        return rawData
    }


    @Throws(IOException::class)
    private fun cacheResource(url: String, header: Map<String, List<String>>?, data: ByteArray) {
        val responseHeader: MutableMap<String, String> = mutableMapOf()
        // Only the first non-null value of each header name is kept, because the cache check and
        // the cache both take one string per header.
        header?.forEach { (key, value) ->
            value?.filterNotNull()?.first()?.let { responseHeader[key] = it }
        }
        if (CacheController.checkCouldCache(
                responseHeader
            )
        ) {
            ResourceCacheImpl.instance.cache(url, responseHeader, data)
        }
    }

}
