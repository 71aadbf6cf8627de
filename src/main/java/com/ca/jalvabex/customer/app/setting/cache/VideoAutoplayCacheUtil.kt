/*
 * Keeps the chosen autoplay network type as an int in one named CacheUtils cache under a fixed
 * key. Code reaches it through the lazily created instance, and the SYNCHRONIZED mode ensures that
 * concurrent first access builds the object only once.
 */
package com.ca.jalvabex.customer.app.setting.cache

import ca.jalvabex.android.cache.sp.CacheUtils

class VideoAutoplayCacheUtil private constructor() {

    public fun setNetworkTypeCacheData(type: Int) {
        CacheUtils.getCache(VIDEO_AUTOPLAY_CACHE).put(KEY_AUTOPLAY_NETWORK_TYPE, type)
    }

    public fun getNetworkTypeCacheData(): Int {
        return CacheUtils.getCache(VIDEO_AUTOPLAY_CACHE).getInt(KEY_AUTOPLAY_NETWORK_TYPE)
    }

    companion object {

        private const val VIDEO_AUTOPLAY_CACHE = "VIDEO_AUTOPLAY_CACHE"
        private const val KEY_AUTOPLAY_NETWORK_TYPE = "KEY_AUTOPLAY_NETWORK_TYPE"

        val instance: VideoAutoplayCacheUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VideoAutoplayCacheUtil()
        }
    }
}
