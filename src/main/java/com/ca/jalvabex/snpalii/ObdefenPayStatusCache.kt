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
     * In-memory copy of the stored flag; null means it has not been read yet.
     */
    private var payPrompted: Boolean? = null

    private val cache: ICacheProxy = CacheManager.getPreferenceCacheProxy(PAY_STATUS_FILE)

    fun setPayPrompted(isPayPrompted: Boolean) {
        payPrompted = isPayPrompted
        cache.putBoolean("${KEY}_${UserInfoHolder.getmInstance().userId}", isPayPrompted)
    }

    fun isPayPrompted(): Boolean {
        if (payPrompted == null) {
            // Read once per process under a key for each user; defaults to false.
            payPrompted = cache.getBoolean("${KEY}_${UserInfoHolder.getmInstance().userId}", false)
        }
        return payPrompted == true
    }
}
