/*
 * Holds one GoogleOrderIdentifyData in memory and as an object in its own preference file. Reads
 * fall back to the file when memory is empty. An expired entry is wiped from both places before
 * null is returned, so getCacheTimeStamp reports only a time that is still valid.
 */
package ca.jalvabex.common.cache

import ca.jalvabex.android.cache.sp.CacheUtils
import ca.jalvabex.android.cache.sp.ICache
import kotlin.LazyThreadSafetyMode

class GoogleOrderTokenCacheUtil private constructor() {
    companion object {
        val instance: GoogleOrderTokenCacheUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GoogleOrderTokenCacheUtil()
        }
        private const val GOOGLE_ORDER_IDENTIFY_DATA = "google_order_identify_data"
        private const val GOOGLE_ORDER_IDENTIFY_FILE = "google_order_identify_file"

    }

    private var cacheData: GoogleOrderIdentifyData? = null


    fun setCacheData(data: GoogleOrderIdentifyData) {
        cacheData = data
        getICache().put(GOOGLE_ORDER_IDENTIFY_DATA, cacheData)
    }


    fun getCacheData(): GoogleOrderIdentifyData? {
        if (cacheData == null) {
            cacheData = getICache().getObject(
                GOOGLE_ORDER_IDENTIFY_DATA,
                GoogleOrderIdentifyData::class.java
            )
        }
        cacheData?.run {
            // Inside run, isExpired resolves on the cached data itself, so expiry follows that
            // object's own cacheTime rather than any stamp kept by this class.
            if (isExpired()) {
                clearCache()
                cacheData = null
                return null
            }
        }
        return cacheData
    }


    fun getCacheTimeStamp(): Long? {
        return getCacheData()?.cacheTime
    }

    private fun getICache(): ICache = CacheUtils.getCache(GOOGLE_ORDER_IDENTIFY_FILE)

    fun clearCache() {
        getICache().clear()
        cacheData = null
    }

}
