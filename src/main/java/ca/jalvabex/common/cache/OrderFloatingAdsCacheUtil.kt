/*
 * Keeps the floating ad bean and the times at which the home and order floating ads were closed.
 * Each is persisted in its own named cache under a key built by getGeneralVersionKeyLanguage for
 * the application. The single lazily created instance also holds an in-memory copy of the bean and
 * the show interval in hours. Reading the bean checks memory first and falls back to the persisted
 * copy. Both needShow checks compare the stored close time with that interval, which only
 * setFloatingAdsShowIntervalTime changes and which is not persisted.
 */
package ca.jalvabex.common.cache

import ca.jalvabex.android.cache.CacheManager
import ca.jalvabex.android.cache.sp.CacheUtils
import ca.jalvabex.android.cache.sp.ICache
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.utils.getGeneralVersionKeyLanguage
import com.ca.jalvabex.model.common.HomeFloatingBean

/**
 * 浮起广告信息
 */
class OrderFloatingAdsCacheUtil private constructor() {

    companion object {
        private const val ORDER_FLOATING_ADS_CACHE_DATA = "ORDER_FLOATING_ADS_CACHE_DATA"
        private const val ORDER_FLOATING_ADS_CLOSE_TIME = "ORDER_FLOATING_ADS_CLOSE_TIME"
        private const val HOME_FLOATING_ADS_CLOSE_TIME = "HOME_FLOATING_ADS_CLOSE_TIME"
        /**关闭浮起广告时间，默认时间-1，设置当前时间，表示关闭浮起广告不显示*/
        private const val DEFAULT_CACHE_CLOSE_TIME = -1L
        /**浮起广告出现间隔时长*/
        private const val DEFAULT_SHOW_INTERVAL_TIME = 72

        /**
         * The instance is created once under synchronization, so every caller shares the same
         * in-memory bean and interval.
         */
        val instance: OrderFloatingAdsCacheUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            OrderFloatingAdsCacheUtil()
        }
    }

    private var data:HomeFloatingBean? = null

    /**出现间隔时长，单位小时*/
    private var showIntervalTime:Int = DEFAULT_SHOW_INTERVAL_TIME

    /**
     * Passing null clears both the memory copy and the persisted entry for the current key.
     */
    fun setOrderFloatingAdsCacheData(orderFloatingAds: HomeFloatingBean?) {
        this.data = orderFloatingAds
        val key = getGeneralVersionKeyLanguage(BaseApplication.getApplication())
        if (orderFloatingAds != null) {
            getICache().put(key, orderFloatingAds)
        } else {
            getICache().remove(key)
        }
    }

    /**
     * Null, zero and negative values are ignored, so the interval keeps its previous value, which
     * is 72 hours on first use.
     */
    fun setFloatingAdsShowIntervalTime(time:Int?) {
        time?.let { t ->
            t.takeIf { it > 0 }?.let {
                showIntervalTime = it
            }
        }
    }

    fun getOrderFloatingAdsCacheData(): HomeFloatingBean? {
        if (data != null) {
            return data
        }
        val cache = getICache().getObject(
            getGeneralVersionKeyLanguage(BaseApplication.getApplication()),
            HomeFloatingBean::class.java
        )
        // Only a non-null result is kept in memory, so a miss reads the cache again on the next
        // call.
        cache?.let {
            data = it
        }

        return cache
    }

    private fun getICache(): ICache {
        CacheManager.getPreferenceCacheProxy(ORDER_FLOATING_ADS_CACHE_DATA)
        return CacheUtils.getCache(ORDER_FLOATING_ADS_CACHE_DATA)
    }

    private fun getHomeFloatingAdsCacheICache(): ICache {
        CacheManager.getPreferenceCacheProxy(HOME_FLOATING_ADS_CLOSE_TIME)
        return CacheUtils.getCache(HOME_FLOATING_ADS_CLOSE_TIME)
    }

    private fun getOrderFloatingAdsCacheICache(): ICache {
        CacheManager.getPreferenceCacheProxy(ORDER_FLOATING_ADS_CLOSE_TIME)
        return CacheUtils.getCache(ORDER_FLOATING_ADS_CLOSE_TIME)
    }

    fun setHomeFloatingAdsCloseTime(closeTime:Long) {
        val key = getGeneralVersionKeyLanguage(BaseApplication.getApplication())
        getHomeFloatingAdsCacheICache().put(
            key,
            closeTime
        )
    }

    fun needShowHomeFloatingAdsIcon():Boolean {
        val closeTime = getHomeFloatingAdsCacheICache().getLong(
            getGeneralVersionKeyLanguage(BaseApplication.getApplication())
        )
        // The hours are converted to milliseconds with a Long factor. With 72 hours, the ad shows
        // again once more than 259,200,000 ms have passed since the stored close time.
        return (System.currentTimeMillis() - closeTime) > showIntervalTime * 3600 * 1000L
    }

    fun setOrderFloatingAdsCloseTime(closeTime:Long) {
        val key = getGeneralVersionKeyLanguage(BaseApplication.getApplication())
        getOrderFloatingAdsCacheICache().put(
            key,
            closeTime
        )
    }

    fun needShowOrderFloatingAdsIcon():Boolean {
        val closeTime = getOrderFloatingAdsCacheICache().getLong(
            getGeneralVersionKeyLanguage(BaseApplication.getApplication())
        )
        // This applies the same rule as the home check but reads the order close-time cache.
        return (System.currentTimeMillis() - closeTime) > showIntervalTime * 3600 * 1000L
    }

}
