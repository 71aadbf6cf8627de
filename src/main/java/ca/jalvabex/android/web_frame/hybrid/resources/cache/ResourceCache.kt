package ca.jalvabex.android.web_frame.hybrid.resources.cache

import ca.jalvabex.android.web_frame.hybrid.resources.model.ResResponseModel

import java.io.IOException

/**
 * Two-tier response cache keyed by the full url; an entry is served only while its stored headers
 * still pass CacheController.
 */
internal interface ResourceCache {
    /**
     * cache the data of http response body. this method can cover old cache.
     * @param url cache entity key
     * @param header response header
     * @param data http response body bytes data
     */
    @Throws(IOException::class)
    fun cache(url: String, header: Map<String, String>?, data: ByteArray)

    /**
     * get cache of response body bytes
     */
    operator fun get(url: String): ResResponseModel?

    /**
     * delete cache
     */
    fun delete(url: String)
}
