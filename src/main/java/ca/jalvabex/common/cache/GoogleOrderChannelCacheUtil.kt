/*
 * Keeps a Google order channel string for 24 hours, in memory and in its own preference file
 * together with the time it was set. getCacheData falls back from memory to the file and treats
 * blank values as absent. On expiry it clears the whole file and returns null.
 */
package ca.jalvabex.common.cache

import ca.jalvabex.android.cache.sp.CacheUtils
import ca.jalvabex.android.cache.sp.ICache
import kotlin.LazyThreadSafetyMode

class GoogleOrderChannelCacheUtil private constructor() {
    companion object {
        val instance: GoogleOrderChannelCacheUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GoogleOrderChannelCacheUtil()
        }
        private const val GOOGLE_ORDER_CHANNEL_DATA = "google_order_channel_data"
        private const val GOOGLE_ORDER_CHANNEL_CACHE_TIME_DATA =
            "google_order_channel_cache_time_data"
        private const val GOOGLE_ORDER_CHANNEL_FILE = "google_order_channel_file"

        //24小时过期
        private const val MAX_VALIDITY: Long = 24 * 3600 * 1000L
    }

    private var cacheData: String? = null
    private var cacheTime: Long? = null

    fun setCacheData(channel: String) {
        cacheData = channel
        val currentTimeMillis = System.currentTimeMillis()
        // Each set restarts the 86,400,000 ms window, and the same timestamp goes to both memory
        // and file.
        cacheTime = currentTimeMillis
        getICache().apply {
            put(GOOGLE_ORDER_CHANNEL_DATA, cacheData)
            put(GOOGLE_ORDER_CHANNEL_CACHE_TIME_DATA, currentTimeMillis)
        }
    }


    fun getCacheData(): String? {
        if (cacheData.isNullOrEmpty() || cacheData.isNullOrBlank()) {
            cacheData = getICache().getString(GOOGLE_ORDER_CHANNEL_DATA)
        }
        if (cacheData.isNullOrEmpty() || cacheData.isNullOrBlank()) {
            cacheData = null
        }
        // Expiry is checked even when no channel exists: a never-set cache has timestamp 0, so its
        // age exceeds the limit and the file is cleared here.
        if (isExpired()) {
            clearCache()
            cacheData = null
        }
        return cacheData
    }

    private fun isExpired(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        return (currentTimeMillis - getCacheTimeStamp()) > MAX_VALIDITY
    }


    private fun getCacheTimeStamp(): Long {
        if (cacheTime == null) {
            cacheTime = getICache().getLong(GOOGLE_ORDER_CHANNEL_CACHE_TIME_DATA, 0L)
        }
        return cacheTime ?: 0
    }

    private fun getICache(): ICache = CacheUtils.getCache(GOOGLE_ORDER_CHANNEL_FILE)

    fun clearCache() {
        // Only the file and the channel are reset; cacheTime keeps its old value in memory until
        // the next set.
        getICache().clear()
        cacheData = null
    }

}
