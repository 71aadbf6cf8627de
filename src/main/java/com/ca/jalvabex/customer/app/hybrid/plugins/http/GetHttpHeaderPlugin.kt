/*
 * Answers the hybrid method getHttpHeader with the request headers assembled on the native side,
 * so web content can send requests carrying the same headers. The map returned by
 * RequestUtils.assembleRequestHeaders is extended in place with a meta entry holding the
 * common-parameter JSON string and, when a lane value is set, a lane routing header. Input
 * parameters are ignored and the error callback is never used.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.http

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import com.ca.jalvabex.customer.WxAppIdInitiate
import com.ca.jalvabex.domain.logic.request.RequestUtils
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(
    methods = [
        "getHttpHeader"
    ]
)
class GetHttpHeaderPlugin : HBAsyncPluginImpl() {

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: MutableMap<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        callback?.callback(
            handleCallback,
            HBResultEntity.success(
                RequestUtils.assembleRequestHeaders().apply {
                    // Because put replaces existing keys, a meta entry already placed by
                    // assembleRequestHeaders would be overwritten by the common-parameter string.
                    put("meta", RequestUtils.getCommonParamsJsonString())
                    val laneString = WxAppIdInitiate.getLane()
                    // The lane header is added only when getLane returns something that is not
                    // null, empty or blank, so an unset lane leaves the header out instead of
                    // sending an empty value.
                    if (laneString.isNotNullOrEmptyOrBlank()) {
                        put("X-Jalvabex-LB-Lane", laneString)
                    }
                }
            )
        )
    }
}
