/*
 * Answers the hybrid call getDeviceId with a one-entry map whose value is DeviceUtils.getUuid for
 * the application object from FTApplication.getApp().
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.appinfo

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.domain.DeviceUtils
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["getDeviceId"])
class GetUniqueDeviceIdPlugin : HBAsyncPluginImpl() {

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: MutableMap<String, out Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // The result key repeats the method name. Params, extras and the error callback are
        // ignored, and a null callback means no reply is sent.
        callback?.callback(
            handleCallback,
            HBResultEntity.success(mapOf("getDeviceId" to DeviceUtils.getUuid(FTApplication.getApp())))
        )
    }
}
