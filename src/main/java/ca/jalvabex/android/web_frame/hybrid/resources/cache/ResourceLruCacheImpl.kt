/*
 * Keeps responses in an in-memory LRU map keyed by URL and tagged as memory entries, evicting the
 * least recently used ones once their total size passes the limit.
 */
package ca.jalvabex.android.web_frame.hybrid.resources.cache

import androidx.collection.LruCache

import ca.jalvabex.android.web_frame.hybrid.resources.model.ResResponseModel

internal class ResourceLruCacheImpl : ResourceCache {
    private companion object {
        // 20M
        private const val LRU_MAX_SIZE: Int = 20 * 1024 * 1024
    }

    private val mResLruCache =
        ByteArrayLruCache(LRU_MAX_SIZE)

    override fun cache(url: String, header: Map<String, String>?, data: ByteArray) {
        mResLruCache.put(url, ResResponseModel(url, header, data, "memory"))
    }

    override fun get(url: String): ResResponseModel? {
        return mResLruCache[url]
    }

    override fun delete(url: String) {
        mResLruCache.remove(url)
    }

    private inner class ByteArrayLruCache(defaultMaxSize: Int) :
        LruCache<String, ResResponseModel>(defaultMaxSize) {
        override fun sizeOf(key: String, value: ResResponseModel): Int {
            // Size counts only body bytes, so the 20 MiB limit (20971520) ignores headers; an
            // entry larger than that is evicted at once.
            return value.resource.size
        }
    }
}
