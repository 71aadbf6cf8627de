/*
 * Caches the hot config bean in memory and as an object in a preference file keyed by the current
 * app language. The getter returns memory whenever it is set and reads the file only when memory
 * is null.
 */
package ca.jalvabex.common.cache

import ca.jalvabex.android.cache.sp.CacheUtils
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.entity.HotConfigBean
import ca.jalvabex.common.utils.getGeneralVersionKeyLanguage
import kotlin.LazyThreadSafetyMode

/**
 * function:热点配置数据的本地缓存
 */
class HotConfigCacheUtil private constructor() {
    companion object {
        val instance: HotConfigCacheUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HotConfigCacheUtil()
        }
        private const val HOT_CONFIG_CACHE_DATA = "HOT_CONFIG_CACHE_DATA_V2"
    }

    private var hotConfigBean: HotConfigBean? = null

    fun setHotConfigCacheData(hotConfigBean: HotConfigBean) {
        this.hotConfigBean = hotConfigBean
        if (hotConfigBean != null) {
            CacheUtils.getCache(HOT_CONFIG_CACHE_DATA).put(
                BaseApplication.getApplication().getGeneralVersionKeyLanguage(),
                hotConfigBean
            )
        }
    }


    fun getHotConfigCacheData(): HotConfigBean? {
        // Memory is not tied to a language, so after a language switch the bean loaded earlier is
        // still returned until a new one is set or the process restarts.
        if (hotConfigBean != null) {
            return hotConfigBean
        }

        //reset value & return
        hotConfigBean = CacheUtils.getCache(HOT_CONFIG_CACHE_DATA).getObject(
            BaseApplication.getApplication().getGeneralVersionKeyLanguage(),
            HotConfigBean::class.java
        )
        return hotConfigBean
    }
}
