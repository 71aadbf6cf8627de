/*
 * Caches the extended search configuration bean in memory and in the SEARCH_CONFIG_EXT_CACHE_DATA
 * cache, keyed by getGeneralVersionKeyLanguage for the application, so each key has its own stored
 * copy.
 */
package ca.jalvabex.common.cache

import ca.jalvabex.android.cache.sp.CacheUtils
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.entity.SearchExtConfigBean
import ca.jalvabex.common.utils.getGeneralVersionKeyLanguage

class SearchConfigExtCacheUtil private constructor() {

    companion object {
        private const val SEARCH_CONFIG_EXT_CACHE_DATA = "SEARCH_CONFIG_EXT_CACHE_DATA"

        val instance: SearchConfigExtCacheUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SearchConfigExtCacheUtil()
        }
    }

    private var data:SearchExtConfigBean? = null

    fun setExtCacheData(extData: SearchExtConfigBean) {
        data = extData
        CacheUtils.getCache(SEARCH_CONFIG_EXT_CACHE_DATA)
            .put(getGeneralVersionKeyLanguage(BaseApplication.getApplication()), extData)
    }

    /**
     * Memory wins; otherwise the stored copy for the current key is loaded. A null result is kept
     * as well, so the next call reads the cache again.
     */
    fun getExtCacheData(): SearchExtConfigBean? {
        data?.let {
            return it
        }

        val cache = CacheUtils.getCache(SEARCH_CONFIG_EXT_CACHE_DATA)
        data = cache.getObject(
            getGeneralVersionKeyLanguage(BaseApplication.getApplication()),
            SearchExtConfigBean::class.java
        )
        return data
    }
}
