/*
 * Answers the hybrid call getDeviceType with a one-entry map naming the device kind, which is
 * derived from the manufacturer string the OS reports.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.appinfo

import android.os.Build
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["getDeviceType"])
class GetDeviceTypePlugin : HBAsyncPluginImpl() {

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: MutableMap<String, out Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        val manu: String = Build.MANUFACTURER

        // The comparison ignores case, so "HUAWEI" or "Huawei" yields "huawei" and any other
        // manufacturer yields "android".
        val deviceType = if ("huawei".equals(manu, ignoreCase = true)) {
            "huawei"
        } else {
            "android"
        }
        // The result key repeats the method name; when callback is null, no reply is sent.
        callback?.callback(
            handleCallback,
            HBResultEntity.success(mapOf("getDeviceType" to deviceType))
        )
    }
}
