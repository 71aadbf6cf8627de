/*
 * Handles closeSystemNotificationView. The page passes a scene string, and for each known
 * NotificationDialogCacheTimeType scene the matching helper records when that scene's reminder may
 * next appear. Any other scene, including a missing one, closes the notification bar through
 * NotificationShowManager instead. The page gets a success result whichever branch runs.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.notification

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.common.ui.widgets.notification.ActivityRemindNotificationHelper
import ca.jalvabex.common.ui.widgets.notification.NotificationShowManager
import com.ca.jalvabex.model.notification.NotificationDialogCacheTimeType
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["closeSystemNotificationView"])
class CloseNotificationViewPlugin : HBAsyncPluginImpl() {
    override fun executeInner(
        protocol: String?,
        method: String?,
        params: MutableMap<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // With null params or no scene key, type is null and falls through to the else branch.
        val type = params?.get("scene")?.toString()
        when (type) {
            //设置订单页面下次弹窗时间点
            NotificationDialogCacheTimeType.OTHER.type -> ActivityRemindNotificationHelper.setOrderServiceRemindNotificationTime()
            //设置售后下次弹窗时间点
            NotificationDialogCacheTimeType.AFTER_SALE.type -> ActivityRemindNotificationHelper.setAfterSaleRemindNotificationTime()
            //设置优惠券下次提醒弹窗时间
            NotificationDialogCacheTimeType.COUPON_LIST.type -> ActivityRemindNotificationHelper.setCouponListRemindNotificationTime()
            // Records the next reminder time for the local life scene.
            NotificationDialogCacheTimeType.LOCALLIFE.type -> ActivityRemindNotificationHelper.setLocalLifeRemindNotificationTime()
            else -> NotificationShowManager.instance.closeNotificationBar()
        }
        // Success is returned even for an unrecognised scene.
        callback?.callback(handleCallback, HBResultEntity.success())
    }
}
