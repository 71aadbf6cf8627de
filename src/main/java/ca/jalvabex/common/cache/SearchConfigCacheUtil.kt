/*
 * Caches the search configuration bean and the offset between the server clock and the device
 * clock, both in memory and in the search_config_file cache. Storing a bean also records its
 * offset, and the getters read memory first and fall back to the file.
 */
package ca.jalvabex.common.cache

import ca.jalvabex.android.cache.sp.CacheUtils
import ca.jalvabex.common.entity.SearchConfigBeanV2
import java.util.concurrent.TimeUnit

class SearchConfigCacheUtil private constructor() {
    companion object {
        const val SEARCH_CONFIG_FILE = "search_config_file"
        const val SEARCH_CONFIG_CACHE_DATA = "SEARCH_CONFIG_CACHE_DATA"
        const val SEARCH_CONFIG_TIME_DIFF = "SEARCH_CONFIG_TIME_DIFF"

        val instance: SearchConfigCacheUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SearchConfigCacheUtil()
        }
    }

    private var data: SearchConfigBeanV2? = null
    private var timeDiff: Long? = null

    fun setSearchConfigCacheData(searchConfigData: SearchConfigBeanV2) {
        this.data = searchConfigData
        val cache = CacheUtils.getCache(SEARCH_CONFIG_FILE)
        cache.put(SEARCH_CONFIG_CACHE_DATA, searchConfigData)
        cacheTimeDiff(searchConfigData)
    }

    private fun cacheTimeDiff(searchConfigData: SearchConfigBeanV2) {
        // Both stamps are in seconds. A missing or non-positive server timestamp falls back to the
        // local time, giving a difference of 0. For example, server 1000 and local 990 store 10.
        val currentTimeStamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        val serverTimeStamp = searchConfigData.timestamp?.takeIf { it > 0 } ?: currentTimeStamp
        timeDiff = serverTimeStamp - currentTimeStamp
        CacheUtils.getCache(SEARCH_CONFIG_FILE)
            .put(SEARCH_CONFIG_TIME_DIFF, timeDiff!!)
    }

    fun getTimeDiff(): Long {
        if (this.timeDiff != null) {
            return timeDiff!!
        }

        this.timeDiff = CacheUtils.getCache(SEARCH_CONFIG_FILE)
            .getLong(SEARCH_CONFIG_TIME_DIFF)

        if (this.timeDiff != null) {
            return this.timeDiff!!
        }

        return 0
    }

    fun getSearchConfigCacheData(): SearchConfigBeanV2? {
        if (data != null) {
            return data
        }

        // Whatever the file returns, including null, replaces the in-memory copy.
        data = CacheUtils.getCache(SEARCH_CONFIG_FILE)
            .getObject(SEARCH_CONFIG_CACHE_DATA, SearchConfigBeanV2::class.java)

        return data
    }

    /**
     * Only the file is cleared; the in-memory bean and offset stay until they are replaced.
     */
    fun clearConfigCache() {
        CacheUtils.getCache(SEARCH_CONFIG_FILE).clear()
    }

}
