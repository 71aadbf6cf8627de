/*
 * Handles localLifeShowNotificationPopDialog by building a LocalLifeGuideTipsHelper for the
 * current activity and lifecycle owner, then showing its guide dialog.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.notification

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.common.hybrid.locallife.LocalLifeGuideTipsHelper
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["localLifeShowNotificationPopDialog"])
class ShowLocalLifeNotificationTipsPlugin : HBAsyncPluginImpl() {
    override fun executeInner(
        protocol: String?,
        method: String?,
        params: Map<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // type is null when params or the key is missing, and is passed on unchanged for the
        // helper to interpret.
        val type = params?.get("type")?.toString()
        LocalLifeGuideTipsHelper(activity, lifecycleOwner, type).showGuideDialog()
        // Success is returned once showGuideDialog returns.
        callback?.callback(handleCallback, HBResultEntity.success())
    }
}
