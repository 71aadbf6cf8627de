/*
 * Decides whether to show a reminder dialog for four screens (order service, coupon list,
 * after-sale and local life) and records a time for each. Each set method stores the current time
 * through ActivityRemindNotificationTimeCacheUtil, and each isNeedShow method pairs a day interval
 * from ApplicationMemory with the matching stored time in checkNeedShowRemindNotification. The
 * dialog is withheld while system notifications are enabled and otherwise shown once the
 * configured number of days has passed.
 */
package ca.jalvabex.common.ui.widgets.notification

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.cache.ApplicationMemory

/**
 * 活动优惠券弹窗帮助类
 */
object ActivityRemindNotificationHelper {

    /**
     * 记录收藏组合时间(打开返回)
     */
    fun setOrderServiceRemindNotificationTime() {
        ActivityRemindNotificationTimeCacheUtil.instance
            .setOrderServiceCacheTime(System.currentTimeMillis())
    }

    /**
     * 获取收藏组合是否需要弹窗
     */
    fun isNeedShowOrderServiceRemindNotification(): Boolean {
        // The order-service check pairs the collection interval config with the order-service
        // stored time.
        return checkNeedShowRemindNotification(
            ApplicationMemory.getInstance().getCollectionRemindNotificationTimeConfig(),
            ActivityRemindNotificationTimeCacheUtil.instance
                .getOrderServiceCacheTime()
        )
    }

    /**
     * 记录优惠券列表时间
     */
    fun setCouponListRemindNotificationTime() {
        ActivityRemindNotificationTimeCacheUtil.instance
            .setCouponListCacheTime(System.currentTimeMillis())
    }

    /**
     * 获取优惠券列表是否需要弹窗
     */
    fun isNeedShowCouponsRemindNotification(): Boolean {
        return checkNeedShowRemindNotification(
            ApplicationMemory.getInstance().getCouponsRemindNotificationTimeConfig(),
            ActivityRemindNotificationTimeCacheUtil.instance.getCouponListCacheTime()
        )
    }

    /**
     * 记录售后单列表时间
     */
    fun setAfterSaleRemindNotificationTime() {
        ActivityRemindNotificationTimeCacheUtil.instance
            .setAfterSaleCacheTime(System.currentTimeMillis())
    }

    /**
     * 获取售后单是否需要弹窗
     */
    fun isNeedShowAfterSaleRemindNotification(): Boolean {
        return checkNeedShowRemindNotification(
            ApplicationMemory.getInstance().getAfterSaleRemindNotificationTimeConfig(),
            ActivityRemindNotificationTimeCacheUtil.instance.getAfterSaleCacheTime()
        )
    }

    /**
     * 记录到店自用单列表时间
     */
    fun setLocalLifeRemindNotificationTime() {
        ActivityRemindNotificationTimeCacheUtil.instance
            .setLocalLifeCacheTime(System.currentTimeMillis())
    }

    /**
     * 获取到店自用单是否需要弹窗
     */
    fun isNeedShowLocalLifeRemindNotification(): Boolean {
        return checkNeedShowRemindNotification(
            ApplicationMemory.getInstance().getLocalLifeRemindNotificationTimeConfig(),
            ActivityRemindNotificationTimeCacheUtil.instance.getLocalLifeCacheTime()
        )
    }

    /**
     * 检查是否需要显示弹窗
     */
    private fun checkNeedShowRemindNotification(config: Int, cache: Long): Boolean {
        //检查通知权限，权限开启状态不弹窗
        if (NotificationShowManager.instance
                .systemNotificationEnable(BaseApplication.getApplication())
        ) {
            // With notifications already allowed there is nothing to prompt for, whatever the
            // stored time.
            return false
        }
        //判断缓存值与当前时间的时间差（config 单位为天）
        if (cache <= 0) return true
        // Reached only with a recorded time; a stored value of zero or below counts as never
        // recorded and shows the dialog.
        val cacheDiff = System.currentTimeMillis() - cache
        // The Long literal makes the product a Long, so large day counts do not overflow Int; for
        // config 3 the threshold is 259200000 ms, so a time stored 4 days ago shows the dialog and
        // one stored 2 days ago does not, while a config of 0 or less always shows it.
        return (cacheDiff >= config * 86400000L)
    }

    /**
     * 清除缓存数据
     */
    fun clearCache() {
        ActivityRemindNotificationTimeCacheUtil.instance.clearCache()
    }
}
