/*
 * Keeps the user's honor info in a preference cache proxy, mirrored in memory on the single lazily
 * built instance. Reads go to the cache only while the memory copy is null, setUserHonorData
 * writes both copies, and clearCache drops both.
 */
package com.ca.jalvabex.datastore.user

import ca.jalvabex.android.cache.CacheManager
import ca.jalvabex.android.cache.ICacheProxy

import com.ca.jalvabex.model.user.UserHonorInfoModel

import kotlin.LazyThreadSafetyMode

class UserHonorCacheUtil {
    companion object {

        private const val DATA_HONORARY_USER = "data_honorary_user"

        private const val USER_HONOR_CACHE_FILE = "user_honor_cache_file"

        val instance: UserHonorCacheUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserHonorCacheUtil()
        }
    }

    /**
     * Stays null when nothing is stored, so each read goes to the cache again until data is set.
     */
    private var userHonorInfoModel: UserHonorInfoModel? = null

    fun setUserHonorData(data: UserHonorInfoModel) {
        userHonorInfoModel = data
        getICache().putObject(DATA_HONORARY_USER, data)
    }

    fun getUserHonorData(): UserHonorInfoModel? {
        if (userHonorInfoModel == null) {
            userHonorInfoModel =
                getICache().getObject(DATA_HONORARY_USER, UserHonorInfoModel::class.java)
        }
        return userHonorInfoModel
    }

    private fun getICache(): ICacheProxy {

        return CacheManager.getPreferenceCacheProxy(USER_HONOR_CACHE_FILE)
    }

    fun clearCache() {
        // Clears the memory copy before the file, so the next read reloads from the now empty
        // cache.
        userHonorInfoModel = null
        getICache().clear()
    }


}
