package ca.jalvabex.common.cache

import ca.jalvabex.android.cache.CacheManager
import ca.jalvabex.android.cache.ICacheProxy

/**
 * Tracks the month a city prompt was last counted and how many times it was shown in that month.
 */
class SelectCityPromptCacheUtil private constructor() {

    companion object {
        /** 缓存文件 */
        private const val CACHE_NAME_SELECT_CITY_PROMPT = "SELECT_CITY_PROMPT_CACHE"
        private const val KEY_MONTH = "key_month"
        private const val KEY_SHOW_COUNT = "key_show_count"

        val instance: SelectCityPromptCacheUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SelectCityPromptCacheUtil()
        }
    }

    /**
     *  SharedPreferences 偏好设置缓存
     */
    private val mCacheProxy: ICacheProxy by lazy {
        CacheManager.getPreferenceCacheProxy(CACHE_NAME_SELECT_CITY_PROMPT)
    }

    /** The saved month. */
    private var savedMonth: Int? = null

    /** The saved show Count. */
    private var savedShowCount: Int? = null

    /**
     * 获取已保存的月份
     * @return the saved month
     */
    fun getSavedMonth(): Int {
        // The first value read is cached for the life of the instance, so later writes to the
        // preference file made outside setNewData are not seen.
        if (savedMonth != null) return savedMonth!!
        val month = mCacheProxy.getInt(KEY_MONTH)
        savedMonth = month
        return month
    }

    /**
     * 获取已保存的显示次数
     * @return the saved show count
     */
    fun getSavedShowCount(): Int {
        if (savedShowCount != null) return savedShowCount!!
        val showCount = mCacheProxy.getInt(KEY_SHOW_COUNT)
        savedShowCount = showCount
        return showCount
    }

    /**
     * @param month set the new month
     * @param showCount set the new showCount
     */
    fun setNewData(month: Int, showCount: Int) {
        // Clearing first leaves the file holding only these two keys.
        mCacheProxy.clear()
        mCacheProxy.putInt(KEY_MONTH, month)
        mCacheProxy.putInt(KEY_SHOW_COUNT, showCount)
        // Memory is updated after the writes so the getters agree with the file without reading it
        // again.
        savedMonth = month
        savedShowCount = showCount
    }
}
