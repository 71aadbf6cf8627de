/*
 * Caches the home flow-list payload as a raw string in two private SharedPreferences files, one
 * for the Chinese home and one for the English home. Both use a key made from generalVersionKey
 * plus a fixed suffix, so data written under another version key is never read back. Every public
 * method first checks ApplicationMemory's isCacheHomePageData switch. When it is off, writes are
 * dropped and reads return null, which looks the same as a cache miss.
 */
package com.ca.jalvabex.customer.app.p_main.home.common.cache

import android.content.Context
import android.content.SharedPreferences
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.utils.generalVersionKey
import com.ca.jalvabex.customer.base.FTApplication

/**
 * 流式列表缓存管理
 */
object FlowListCacheManager {


    private const val FLOW_KEY = "_flowKey"
    private const val FILTER_KEY = "_filterKey"


    //中文
    private val mZhSharePreference: SharedPreferences =
        FTApplication.app.getSharedPreferences(
            "zh_home_page_cache", Context.MODE_PRIVATE
        )

    //英文
    private val mEnSharePreference: SharedPreferences =
        FTApplication.app.getSharedPreferences(
            "en_home_page_cache", Context.MODE_PRIVATE
        )

    /**
     * 获取当前的流式缓存key
     * @return String
     */
    private fun getFlowCacheKey(): String {
        // For example, a generalVersionKey of "v2" gives the key "v2_flowKey".
        return "${generalVersionKey}$FLOW_KEY"
    }

    /**
     * 缓存中文流式列表数据
     * @param data String?
     */
    fun cacheZhFlowData(data: String?) {
        if (!ApplicationMemory.getInstance().isCacheHomePageData()) {
            return
        }
        val edit = mZhSharePreference.edit()
        // A null data value makes SharedPreferences remove the key, which clears this language's
        // cache.
        edit.putString(getFlowCacheKey(), data)
        // apply() writes to disk asynchronously, but the new value is visible at once to the get
        // methods below.
        edit.apply()
    }

    /**
     * 缓存英文流式列表数据
     * @param data String?
     */
    fun cacheEnFlowData(data: String?) {
        if (!ApplicationMemory.getInstance().isCacheHomePageData()) {
            return
        }
        val edit = mEnSharePreference.edit()
        edit.putString(getFlowCacheKey(), data)
        edit.apply()
    }

    /**
     * 获取中文流式缓存数据
     * @return String?
     */
    fun getZhFlowCacheData(): String? {
        if (!ApplicationMemory.getInstance().isCacheHomePageData()) {
            return null
        }
        // Returns null when nothing was stored under the current version key.
        return mZhSharePreference.getString(getFlowCacheKey(), null)
    }

    /**
     * 获取英文流式缓存数据
     * @return String?
     */
    fun getEnFlowCacheData(): String? {
        if (!ApplicationMemory.getInstance().isCacheHomePageData()) {
            return null
        }
        return mEnSharePreference.getString(getFlowCacheKey(), null)
    }

}
