/*
 * Remembers the phone number and country of the last login, both in memory and in the cache proxy
 * named LAST_USER_LOGIN. setLastUserLoginInfo writes both copies. getLastUserLoginInfo reads the
 * cache only while the memory copy is empty, and after that it returns the memory copy.
 */
package com.ca.jalvabex.datastore.user

import ca.jalvabex.android.cache.CacheManager
import ca.jalvabex.android.cache.ICacheProxy

object LastUserLoginCache {
    private const val LAST_USER_LOGIN = "last_user_info"

    private const val KEY_MOBILE = "mobile"

    private const val KEY_MOBILE_COUNTRY_NAME = "mobile_country_name"

    private const val KEY_MOBILE_COUNTRY_CODE = "mobile_country_code"

    private val cacheEngine: ICacheProxy = CacheManager.getCacheProxy(LAST_USER_LOGIN)

    private var lastUserLoginInfo: LastUserLoginInfo? = null

    fun setLastUserLoginInfo(
        mobile: String?,
        mobileCountryName: String?,
        mobileCountryCode: String?
    ) {
        // The plus sign is dropped and null becomes "", so "+86" is stored as "86". The number and
        // country name are stored exactly as given, null included.
        val code = mobileCountryCode?.replace("+", "") ?: ""
        lastUserLoginInfo = LastUserLoginInfo(mobile, mobileCountryName, code)
        cacheEngine.putString(KEY_MOBILE, mobile)
        cacheEngine.putString(KEY_MOBILE_COUNTRY_NAME, mobileCountryName)
        cacheEngine.putString(KEY_MOBILE_COUNTRY_CODE, code)
    }

    fun getLastUserLoginInfo(): LastUserLoginInfo? {
        // Once this branch runs, the result is never null. With nothing saved, all three fields
        // are null and isValid() is false.
        if (lastUserLoginInfo == null) {
            val mobile = cacheEngine.getString(KEY_MOBILE, null)
            val mobileCountryName = cacheEngine.getString(KEY_MOBILE_COUNTRY_NAME, null)
            val mobileCountryCode = cacheEngine.getString(KEY_MOBILE_COUNTRY_CODE, null)
            lastUserLoginInfo = LastUserLoginInfo(mobile, mobileCountryName, mobileCountryCode)
        }
        return lastUserLoginInfo
    }
}
