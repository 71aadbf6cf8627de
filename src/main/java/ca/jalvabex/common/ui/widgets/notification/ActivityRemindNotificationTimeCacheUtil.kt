/*
 * Keeps four last-notification timestamps (coupon list, order service, after-sale, local life) in
 * one preference cache, shared through the synchronized lazy instance. Each getter returns an
 * in-memory copy or, when that copy is null, reads the proxy once and keeps the result. Each
 * setter writes through to both. clearCache empties the proxy and drops the copies.
 */
package ca.jalvabex.common.ui.widgets.notification

import ca.jalvabex.android.cache.CacheManager
import ca.jalvabex.android.cache.ICacheProxy

internal class ActivityRemindNotificationTimeCacheUtil {

    /**
     * Created on first use, so the cache proxy is not requested until a getter, setter or
     * clearCache runs.
     */
    private val mCacheProxy: ICacheProxy by lazy { CacheManager.getPreferenceCacheProxy(CACHE_NAME_TIME_ACTIVITY_REMIND_NOTIFICATION) }

    companion object {
        private const val CACHE_NAME_TIME_ACTIVITY_REMIND_NOTIFICATION = "activity_remind_notification_time_cache"
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityRemindNotificationTimeCacheUtil() }

        /**
         * 缓存优惠券通知时间 key
         */
        private const val KEY_TIME_NOTIFICATION_COUPON_LIST = "key_time_notification_coupon_list"

        /**
         * 记录订单服务通知时间 key
         */
        private const val KEY_TIME_NOTIFICATION_ORDER_SERVICE = "key_time_notification_order_service"

        /**
         * 记录售后通知时间 key
         */
        private const val KEY_TIME_NOTIFICATION_AFTER_SALE = "key_time_notification_after_sale"

        /**
         * 记录local life 通知时间 key
         */
        private const val KEY_TIME_NOTIFICATION_LOCAL_LIFE = "key_time_notification_local_life"
    }

    /**
     * Null means not yet read from the proxy; after a getter or setter runs, the value is kept for
     * later calls until clearCache.
     */
    private var couponListTime: Long? = null
    private var orderServiceTime: Long? = null
    private var afterSaleTime: Long? = null
    private var localLifeTime: Long? = null

    fun getCouponListCacheTime(): Long {
        // Whatever getLong returns is stored, including its value for a missing key, so the proxy
        // is read at most once per key until clearCache.
        return couponListTime ?: mCacheProxy.getLong(KEY_TIME_NOTIFICATION_COUPON_LIST).also {
            couponListTime = it
        }
    }

    fun setCouponListCacheTime(time: Long) {
        // Zero and negative times are ignored and leave both the stored and the in-memory value
        // unchanged; all four setters use the same guard.
        if (time > 0L) {
            mCacheProxy.putLong(KEY_TIME_NOTIFICATION_COUPON_LIST, time)
            couponListTime = time
        }
    }

    fun getOrderServiceCacheTime(): Long {
        return orderServiceTime ?: mCacheProxy.getLong(KEY_TIME_NOTIFICATION_ORDER_SERVICE).also {
            orderServiceTime = it
        }
    }

    fun setOrderServiceCacheTime(time: Long) {
        if (time > 0L) {
            mCacheProxy.putLong(KEY_TIME_NOTIFICATION_ORDER_SERVICE, time)
            orderServiceTime = time
        }
    }

    fun getAfterSaleCacheTime(): Long {
        return afterSaleTime ?: mCacheProxy.getLong(KEY_TIME_NOTIFICATION_AFTER_SALE).also {
            afterSaleTime = it
        }
    }

    fun setAfterSaleCacheTime(time: Long) {
        if (time > 0L) {
            mCacheProxy.putLong(KEY_TIME_NOTIFICATION_AFTER_SALE, time)
            afterSaleTime = time
        }
    }

    fun getLocalLifeCacheTime(): Long {
        return localLifeTime ?: mCacheProxy.getLong(KEY_TIME_NOTIFICATION_LOCAL_LIFE).also {
            localLifeTime = it
        }
    }

    fun setLocalLifeCacheTime(time: Long) {
        if (time > 0L) {
            mCacheProxy.putLong(KEY_TIME_NOTIFICATION_LOCAL_LIFE, time)
            localLifeTime = time
        }
    }

    /**
     * 清理掉缓存
     */
    fun clearCache() {
        // The copies are reset after the proxy is cleared, so the next getter reads the proxy
        // instead of returning an old value.
        mCacheProxy.clear()
        couponListTime = null
        orderServiceTime = null
        afterSaleTime = null
        localLifeTime = null
    }
}
