/*
 * Handles showSystemNotificationViewFlag and answers whether a notification reminder should be
 * shown for the given scene. Known scenes use the matching ActivityRemindNotificationHelper check.
 * Any other or missing scene falls back to NotificationShowManager.needShowSystemNotificationV2
 * for the activity. The boolean goes back to the page as a numeric flag.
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

@Plugin(methods = ["showSystemNotificationViewFlag"])
class ShowNotificationViewPlugin : HBAsyncPluginImpl() {
    override fun executeInner(
        protocol: String?,
        method: String?,
        params: MutableMap<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // Scene values are the same NotificationDialogCacheTimeType keys that
        // closeSystemNotificationView uses to record the next reminder time.
        val type = params?.get("scene")?.toString()
        val flag = when (type) {
            //订单页面是否需要弹窗提醒
            NotificationDialogCacheTimeType.OTHER.type -> ActivityRemindNotificationHelper.isNeedShowOrderServiceRemindNotification()

            //售后页面是否需要弹窗提醒
            NotificationDialogCacheTimeType.AFTER_SALE.type -> ActivityRemindNotificationHelper.isNeedShowAfterSaleRemindNotification()

            //优惠券页面是否需要弹窗提醒
            NotificationDialogCacheTimeType.COUPON_LIST.type -> ActivityRemindNotificationHelper.isNeedShowCouponsRemindNotification()

            //本地生活是否需要弹窗提醒
            NotificationDialogCacheTimeType.LOCALLIFE.type -> ActivityRemindNotificationHelper.isNeedShowLocalLifeRemindNotification()

            else -> NotificationShowManager.instance.needShowSystemNotificationV2(activity)
        }
        // The result is always a success: true becomes flag 1 and false becomes flag 0. For
        // example, the after-sale scene with a due reminder gives flag 1.
        callback?.callback(handleCallback, HBResultEntity.success(mapOf("flag" to if (flag) 1 else 0)))
    }
}
