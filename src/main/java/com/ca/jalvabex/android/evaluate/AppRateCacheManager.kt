/*
 * Decides on each home-screen visit whether the rating popup should be requested, by counting
 * visits inside a one-day window checked with isWithin. The visit count and the window start are
 * kept both in memory and in a cache file, so they survive process death. The in-memory value is
 * read first, and the file is read only when that value is zero. isNeedRequestAppRate is the only
 * public entry point, and it changes state on every call, so each call counts as one visit or
 * restarts the window.
 */
package com.ca.jalvabex.android.evaluate

import android.annotation.SuppressLint
import ca.jalvabex.android.cache.sp.CacheUtils
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.isWithin

/**
 * @Description 弹窗缓存设置类
 */
object AppRateCacheManager {

    /** 缓存文件名 */
    private const val APP_RATE_FILE = "app_rate_file"
    /** 首页访问次数 */
    private const val APP_RATE_HOME_VISIBLE_COUNT = "app_rate_home_visible_count"
    /** 上次缓存时间 */
    private const val APP_RATE_CACHE_TIME = "app_rate_cache_time"

    /**
     * 24*60*60*1000 = 86,400,000 ms.
     */
    private const val oneDayInMillis: Long = 24 * 60 * 60 * 1000 // 一天的毫秒数

    /** 首页访问次数, 静态变量：保证内存缓存 */
    private var homeVisibleCount: Int = 0
    /** 上次缓存时间, 静态变量：保证内存缓存 */
    private var appRateCacheTime: Long = 0L

    /**
     * 保存 首页访问次数
     */
    @SuppressLint("ApplySharedPref")
    private fun saveHomeVisibleCount() {
        // The count is read through getHomeVisibleCount so that the file value is loaded first
        // after a restart. For example, with 2 stored and 0 in memory, it loads 2 and writes 3.
        homeVisibleCount = getHomeVisibleCount() + 1
        CacheUtils.getCache(APP_RATE_FILE).put(APP_RATE_HOME_VISIBLE_COUNT, homeVisibleCount)
    }

    /**
     * 查询 首页访问次数
     */
    private fun getHomeVisibleCount(): Int {
        // 证明内存缓存
        if (homeVisibleCount > 0) {
            // Zero means "not loaded". A real count of zero therefore always falls through to a
            // file read.
            return homeVisibleCount
        }
        // 如果是进程杀死或者第一次进入新页面 首页访问次数 会从缓存文件取
        homeVisibleCount = CacheUtils.getCache(APP_RATE_FILE).getInt(APP_RATE_HOME_VISIBLE_COUNT,0)
        return homeVisibleCount
    }

    /**
     *  清除 首页访问次数
     */
    @SuppressLint("ApplySharedPref")
    private fun clearHomeVisibleCount() {
        homeVisibleCount = 0
        // Zero is written to the file as well, or a restart would reload the old count.
        CacheUtils.getCache(APP_RATE_FILE).put(APP_RATE_HOME_VISIBLE_COUNT,homeVisibleCount)
    }

    /**
     * 判断是否已经到 达到访问首页后是否需要请求接口展示弹框
     */
    fun isNeedRequestAppRate(): Boolean {

        val currentTime = System.currentTimeMillis()

        //  如果是第一次进入页面，那么从缓存文件获取上一次缓存的时间
        if(appRateCacheTime == 0L){
            // A memory value of 0 means the window start has not been loaded. A file value of 0
            // means it was never stored.
            appRateCacheTime = CacheUtils.getCache(APP_RATE_FILE).getLong(APP_RATE_CACHE_TIME,0)
            //  第一次安装 没有缓存过 时间记录为0， 那么以当前时间为准
            if (appRateCacheTime == 0L) {
                // On the first call ever, the window starts now and is saved at once.
                appRateCacheTime = currentTime
                CacheUtils.getCache(APP_RATE_FILE).put(APP_RATE_CACHE_TIME,appRateCacheTime)
            }
        }

        //  如果之前缓存的时间在一天以内，那么次数累加，如果超过一天 那么之前累加的次数清空
        if(isWithin(currentTime, appRateCacheTime, oneDayInMillis)){
            // Inside the window, this call adds one visit to the count.
            saveHomeVisibleCount()
        }else{
            // When the window has expired, it restarts at now and the count is reset to 0. This
            // call itself is not counted.
            appRateCacheTime = currentTime
            CacheUtils.getCache(APP_RATE_FILE).put(APP_RATE_CACHE_TIME,appRateCacheTime)
            clearHomeVisibleCount()
        }

        // The check is exact equality. With a configured rate count of 3, only the third counted
        // visit in a window returns true, and later visits return false until the window restarts.
        return getHomeVisibleCount() == ApplicationMemory.getInstance().getUserRateCount()
    }

}
