/*
 * Holds the search-keyword-to-link config as an in-memory string map backed by a disk cache entry
 * stored under generalKeyNetId. The setter updates both copies, the getter reloads from disk while
 * the map is empty, and getSearchWordLink searches only the in-memory map.
 */
package ca.jalvabex.common.cache

import ca.jalvabex.android.cache.sp.CacheUtils
import ca.jalvabex.common.entity.SearchWordLinkConfigBean
import ca.jalvabex.common.entity.getSearchWordLinkConfigMap
import ca.jalvabex.common.utils.generalKeyNetId

class SearchWordLinkConfigCacheUtil private constructor() {
    /**
     * An empty map counts as not loaded, so each getSearchWorkLinkConfigData call rereads disk
     * until it finds a non-empty map.
     */
    private var searchWorkLinkConfigBean = mapOf<String, String>()

    companion object {
        /** 缓存文件 */
        private const val SEARCH_WORDLINK_CONFIG_CACHE_DATA = "SEARCH_WORDLINK_CONFIG_CACHE_DATA"
        val instance: SearchWordLinkConfigCacheUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SearchWordLinkConfigCacheUtil()
        }

    }

    /**
     * 将数据转为Map保存
     */
    fun setSearchWorkLinkConfigData(linkConfigData: SearchWordLinkConfigBean?) {
        searchWorkLinkConfigBean = linkConfigData.getSearchWordLinkConfigMap()
        CacheUtils.getCache(SEARCH_WORDLINK_CONFIG_CACHE_DATA).put(generalKeyNetId, linkConfigData)
    }

    fun getSearchWorkLinkConfigData(): Map<String, String> {
        if (searchWorkLinkConfigBean.isEmpty()) {
            val linkConfigData =
                CacheUtils.getCache(SEARCH_WORDLINK_CONFIG_CACHE_DATA).getObject<SearchWordLinkConfigBean>(
                    generalKeyNetId,
                    SearchWordLinkConfigBean::class.java
                )
            searchWorkLinkConfigBean = linkConfigData.getSearchWordLinkConfigMap()
        }
        return searchWorkLinkConfigBean
    }

    /**
     * 根据关键词（忽略空格和大小写）查找跳转的链接
     */
    fun getSearchWordLink(keywords: String?): String? {
        if (keywords.isNullOrEmpty()) return null
        val removeKeyWords = keywords.removeAllSpaces()
        // Only the in-memory map is searched, so lookups return null until a set or get call has
        // filled it. For example, " Sale Now " becomes "SaleNow" and matches the key "salenow",
        // while keys keep their own spaces.
        searchWorkLinkConfigBean.forEach {
            if (it.key.equals(removeKeyWords, true)) {
                return it.value

            }
        }
        return null
    }
}
