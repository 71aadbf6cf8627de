/*
 * Answers on the success callback with the ID of the device's default time zone, such as
 * "America/Toronto", paired with the invoked method name. Params and extras are ignored, and the
 * error path is never used.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.phoneInfo

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import com.jalvabex.hybrid.annotation.Plugin
import java.util.TimeZone

/**
 * 获取当前默认时区的 ID
 */
@Plugin(methods = ["getLocalZone"])
class GetLocalZonePlugin : HBAsyncPluginImpl(){
    override fun executeInner(
        protocol: String,
        method: String,
        params: Map<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        callback?.callback(handleCallback, HBResultEntity.success(method, TimeZone.getDefault().id))
    }
}
