/*
 * Holds the user's VIP account data in a preference cache file, with an in-memory copy on the
 * shared instance. Reads fill the copy lazily, and writes update it before persisting. Passing
 * null to the setter, or calling clearCache, wipes the whole file.
 */
package com.ca.jalvabex.datastore.user

import ca.jalvabex.android.cache.sp.CacheUtils
import ca.jalvabex.android.cache.sp.ICache

import com.ca.jalvabex.model.user.UserAccountVipBean

import kotlin.LazyThreadSafetyMode

class UserAccountVipCacheUtil {
    companion object {

        val instance: UserAccountVipCacheUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserAccountVipCacheUtil()
        }


        //key
        private const val USER_ACCOUNT_VIP_CACHE_FILE = "user_account_vip_cache_file2"
        private const val USER_ACCOUNT_VIP_CACHE_DATA = "user_account_vip_cache_data"
    }

    /**
     * Null means either not loaded yet or nothing stored, so an empty cache is queried again on
     * every read.
     */
    private var cacheData: UserAccountVipBean? = null

    fun setUserAccountVipData(userAccountVipBean: UserAccountVipBean?) {
        cacheData = userAccountVipBean
        // A non-null bean is stored under the data key; a null bean clears the entire cache file
        // instead of removing one key.
        userAccountVipBean?.let {
            getICache().put(USER_ACCOUNT_VIP_CACHE_DATA, cacheData)
        } ?: getICache().clear()
    }

    fun getUserAccountInfoData(): UserAccountVipBean? {

        if (cacheData != null) {
            return cacheData
        }
        cacheData =
            getICache().getObject(USER_ACCOUNT_VIP_CACHE_DATA, UserAccountVipBean::class.java)
        return cacheData

    }

    private fun getICache(): ICache {

        return CacheUtils.getCache(USER_ACCOUNT_VIP_CACHE_FILE)
    }

    fun clearCache() {
        getICache().clear()
        cacheData = null
    }


}
