/*
 * Caches one TrackerParamData in memory and in a named disk cache file. setCacheData writes both,
 * getCacheData serves the memory copy first and falls back to disk, and clearCache empties both.
 */
package ca.jalvabex.common.cache

import ca.jalvabex.android.cache.sp.CacheUtils
import ca.jalvabex.common.entity.TrackerParamData

class TrackerParamCacheUtil private constructor() {
    private var trackerParamData: TrackerParamData? = null

    companion object {
        /** 缓存文件 */
        private const val TRACKER_CONFIG_FILE = "tracker_config_file"

        /** key */
        private const val TRACKER_CONFIG_CACHE_DATA = "tracker_config_cache_data"

        val instance: TrackerParamCacheUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            TrackerParamCacheUtil()
        }

    }

    /**
     * 保存缓存数据
     */
    fun setCacheData(data: TrackerParamData) {
        trackerParamData = data
        CacheUtils.getCache(TRACKER_CONFIG_FILE)
            .put(TRACKER_CONFIG_CACHE_DATA, trackerParamData)
    }

    /**
     * 获取缓存数据
     */
    fun getCacheData(): TrackerParamData? {
        // A null read from disk leaves the field null, so later calls read disk again.
        if (trackerParamData != null) {
            return trackerParamData
        }
        // Reads the same file and key pair that setCacheData writes, TRACKER_CONFIG_FILE and
        // TRACKER_CONFIG_CACHE_DATA.
        trackerParamData = CacheUtils.getCache(TRACKER_CONFIG_FILE)
            .getObject(TRACKER_CONFIG_CACHE_DATA, TrackerParamData::class.java)
        return trackerParamData
    }

    /**
     * 清除缓存文件
     */
    fun clearCache() {
        CacheUtils.getCache(TRACKER_CONFIG_FILE).clear()
        trackerParamData = null
    }
}
