/*
 * Answers the hybrid method getHttpCommonParams by sending back the common request parameters, as
 * the JSON string built by RequestUtils, under a key with the same name as the method. Every input
 * parameter is ignored and there is no error path.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.http

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import com.ca.jalvabex.domain.logic.request.RequestUtils
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(
    methods = [
        "getHttpCommonParams"
    ]
)
class GetHttpCommonParamPlugin : HBAsyncPluginImpl() {

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: MutableMap<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // If callback is null the result is dropped without notice; the error callback is never
        // used.
        callback?.callback(
            handleCallback,
            HBResultEntity.success(mapOf("getHttpCommonParams" to RequestUtils.getCommonParamsJsonString()))
        )
    }
}
