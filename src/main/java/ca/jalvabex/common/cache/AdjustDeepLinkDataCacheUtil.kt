/*
 * Tracks how long Adjust deep link campaign data stays usable: DeeplinkDataManager holds the data,
 * while this class records when it was first stored, both in memory and in a preference file.
 * Writers stamp that time, and getCacheData compares it with the configured hour limit to hide
 * stale data. The singleton initializes the manager with the application on first access, so
 * callers should reach it through instance.
 */
package ca.jalvabex.common.cache

import ca.jalvabex.android.analytics.deeplink.DeeplinkDataManager
import ca.jalvabex.android.analytics.deeplink.OSAppData
import ca.jalvabex.android.cache.sp.CacheUtils
import ca.jalvabex.android.cache.sp.ICache
import ca.jalvabex.common.base.BaseApplication
import kotlin.LazyThreadSafetyMode

/**
 * function:adjust deeplink投放渠道数据记录--本地缓存工具类
 */
class AdjustDeepLinkDataCacheUtil private constructor() {

    companion object {
        /**
         * Synchronized lazy init runs the manager setup exactly once, before any caller gets the
         * instance.
         */
        val instance: AdjustDeepLinkDataCacheUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val instance = AdjustDeepLinkDataCacheUtil()
            val application = BaseApplication.getApplication()
            DeeplinkDataManager.getInstance().init(application)
            instance
        }

        private const val ADJUST_DEEPLINK_CACHE_FILE = "adjust_deeplink_cache_file"
        private const val ADJUST_DEEPLINK_CACHE_TIME_DATA = "adjust_deeplink_cache_time_data"

    }

    /**
     * Null until the first read or write; after that the file is not read again.
     */
    private var cacheTime: Long? = null

    /**
     * functionL 设置记录的adjust deeplink投放数据
     */
    fun setCacheData(data: OSAppData?){
        // Null input changes nothing; non-null data replaces the stored data and restarts the
        // validity window.
        if (data!=null){
            DeeplinkDataManager.getInstance().setWakeUpAppData(data)

            //记录缓存时间
            setCacheTime()
        }
    }

    /**
     * functionL  设置记录的adjust deeplink投放数据
     */
    fun setOrAppendAdjustWakeData(dataKey: String,dataValue: String){
        // Only stamps a new time when there is no valid data, so appending keys keeps the original
        // time and does not extend expiry. Expired data is dropped first so it is not revived.
        if (getCacheData() == null) {//记录缓存时间（不能对已保存的数据持续记录）
            DeeplinkDataManager.getInstance().clearWakeUpAppData()
            setCacheTime()
        }
        DeeplinkDataManager.getInstance().setOrAppendWakeData(dataKey, dataValue)
    }

    /**
     * functionL 设置缓存时间
     */
    private fun setCacheTime(){
        val currentTimeMillis = System.currentTimeMillis()
        cacheTime = currentTimeMillis

        //记录缓存时间
        getICache().put(ADJUST_DEEPLINK_CACHE_TIME_DATA, currentTimeMillis)
    }
    /**
     * functionL 获取记录的有效期
     */
    private fun getMaxValidityTime(): Long {
        //默认24小时过期，优先使用后台配置的小时数
        val adChannelDataExpiredTime = ApplicationMemory.getInstance().getAdChannelDataExpiredTime()
        // Hours become milliseconds: a null setting gives 24 × 3,600,000 = 86,400,000 ms, and 48
        // hours gives 172,800,000 ms.
        return (adChannelDataExpiredTime ?: 24) * 3600 * 1000L
    }

    private fun getAdjustDataCacheTime() : Long {
        if (cacheTime == null){
            // A missing stored value reads as 0, which means no time was ever recorded.
            cacheTime = getICache().getLong(ADJUST_DEEPLINK_CACHE_TIME_DATA, 0)
        }
        return cacheTime ?: 0
    }

    private fun getICache(): ICache {
        return CacheUtils.getCache(ADJUST_DEEPLINK_CACHE_FILE)
    }
    
    //判断是否过期
    private fun isExpired(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        return currentTimeMillis - getAdjustDataCacheTime() > getMaxValidityTime()
    }

    /**
     * functionL 获取到adjust回调的投放渠道
     */
    fun getCacheData(): OSAppData? {
        //获取当前adjust Data
        val cacheData = DeeplinkDataManager.getInstance().loadWakeUpData()
        if (cacheData != null) {
            var cacheData1 = cacheData
            // A zero time skips the expiry test, so data without a recorded time counts as valid
            // and is stamped with the current time below.
            if (getAdjustDataCacheTime() != 0L && isExpired()) {//当前adjust数据过期，不返回
                cacheData1 = null
            }
            if (cacheData1 != null) {
                //判断缓存时间
                if (getAdjustDataCacheTime() == 0L) {
                    //记录缓存时间
                    setCacheTime()
                }
                return cacheData1
            }
        }
        // Expired data is not removed here; setOrAppendAdjustWakeData clears it before adding
        // keys.
        return null
    }
}
