/*
 * Remembers whether the in-store payment guide popup has been shown. The flag lives in the
 * mine_config_cache preference cache and is mirrored in memory on the single lazily created
 * instance, so repeated checks skip the cache.
 */
package com.ca.jalvabex.datastore.user

import ca.jalvabex.android.cache.sp.CacheUtils

import kotlin.LazyThreadSafetyMode

/**
 * 店内支付新手引导弹窗
 */
class MineInStoreGuideCacheUtil {
    /**
     * Null until the first read or write; after that, reads return this value without touching
     * storage.
     */
    private var isShowed: Boolean? = null

    companion object {
        private const val MINE_CONFIG_CACHE = "mine_config_cache"

        //是否已经展示过店内支付新手引导，
        private const val IS_IN_STORE_PAY_SHOWED = "isInStorePayShowed"

        val instance: MineInStoreGuideCacheUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MineInStoreGuideCacheUtil()
        }
    }


    fun setInStoreGuideShowed() {
        CacheUtils.getCache(MINE_CONFIG_CACHE).put(IS_IN_STORE_PAY_SHOWED, true)
        isShowed = true
    }

    fun isInStoreGuideShowed(): Boolean {
        // The cached value, including the default false, is kept in memory after the first read.
        isShowed?.let { return it }
        return CacheUtils.getCache(MINE_CONFIG_CACHE).getBoolean(IS_IN_STORE_PAY_SHOWED, false)
            .apply {
                isShowed = this
            }
    }


}
