package com.ca.jalvabex.snpalii

import ca.jalvabex.android.cache.CacheManager
import ca.jalvabex.android.cache.ICacheProxy
import ca.jalvabex.common.utils.UserInfoHolder

/**
 *@Description:  用于保存 Snapli 是否已经提示过用户
 */
object ObdefenPayStatusCache {

    private const val PAY_STATUS_FILE = "snpalii_pay_status"
    private const val KEY = "pay_status_key"

    /**
     * In-memory copies of the stored flags, under the stored keys; a missing key has not been read yet.
     */
    private val payPrompted = HashMap<String, Boolean>()

    private val cache: ICacheProxy = CacheManager.getPreferenceCacheProxy(PAY_STATUS_FILE)

    /** The stored key: one for each user. */
    private val userKey get() = "${KEY}_${UserInfoHolder.getmInstance().userId}"

    fun setPayPrompted(isPayPrompted: Boolean) {
        payPrompted[userKey] = isPayPrompted
        cache.putBoolean(userKey, isPayPrompted)
    }

    fun isPayPrompted(): Boolean {
        // Read once per process for each user; defaults to false.
        return payPrompted.getOrPut(userKey) { cache.getBoolean(userKey, false) }
    }
}
