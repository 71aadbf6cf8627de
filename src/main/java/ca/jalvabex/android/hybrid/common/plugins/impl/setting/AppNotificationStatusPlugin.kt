/*
 * Reports to the hybrid caller whether this app may currently post notifications, sent as an
 * integer status rather than a boolean.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.setting

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import com.jalvabex.hybrid.annotation.Plugin

/**
 * 应用通知状态
 */
@Plugin(methods = ["getAppNotificationStatus"])
class AppNotificationStatusPlugin : HBAsyncPluginImpl() {

    override fun executeInner(
        protocol: String,
        method: String,
        params: MutableMap<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // areNotificationsEnabled is mapped to 1 when notifications are allowed and 0 when they
        // are blocked, so the caller always receives a number; getActivity is cast to Context only
        // to build the NotificationManagerCompat.
        val status =
            if (NotificationManagerCompat.from(getActivity() as Context).areNotificationsEnabled()) 1
            else 0
        callback?.callback(
            handleCallback,
            HBResultEntity.success(mapOf("status" to status))
        )
    }
}
