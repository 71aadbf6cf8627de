/*
 * Handles openSystemNotificationPage. It asks NotificationShowManager to open the system
 * notification settings for the current activity, then tells the page which of its two outcome
 * callbacks fired.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.notification

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.common.ui.widgets.notification.NotificationShowManager
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["openSystemNotificationPage"])
class OpenSystemNotificationSettingPagePlugin : HBAsyncPluginImpl() {
    override fun executeInner(
        protocol: String?,
        method: String?,
        params: MutableMap<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        val manager = NotificationShowManager.instance
        // The reply is sent only from inside these callbacks: the first reports flag 1 and the
        // second flag 0. If neither runs, the page gets no answer.
        manager.openNotificationSettings(activity, {
            callback?.callback(handleCallback, HBResultEntity.success(mapOf("flag" to 1)))
        },{
            callback?.callback(handleCallback, HBResultEntity.success(mapOf("flag" to 0)))
        })
    }
}
