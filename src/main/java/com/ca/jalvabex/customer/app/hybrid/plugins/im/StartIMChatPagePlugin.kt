/*
 * Handles the hybrid "startIMChatPage" call by reading string values from the page's params and
 * opening an IM chat through IMSdkHelper. The business type picks the entry point: local-life
 * chats get a Bundle of optional tracking ids, and every other value goes to the take-out entry
 * with the order number. A null or empty params map, or a missing or empty session id, is reported
 * through the error callback and opens nothing.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.im

import android.os.Bundle
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.HybridCatchExceptionHandler
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.im.api.model.IMBusinessType
import ca.jalvabex.common.ktx.toInt2
import com.ca.jalvabex.customer.app.im.helper.IMSdkHelper
import com.jalvabex.hybrid.annotation.Plugin

/**
 * startIMChatPage() plugin
 */
@Plugin(methods = ["startIMChatPage"])
class StartIMChatPagePlugin : HBAsyncPluginImpl() {

    /**
     * The first five constants are keys read from the incoming params map; the EXTRA_ constants
     * are the keys under which the trace and advertisement ids are passed on in the Bundle.
     */
    companion object {
        private const val SESSION_ID = "sessionId"
        private const val BUSINESS_TYPE = "businessType"
        private const val ORDER_SN = "orderSn" // 订单号
        private const val TRACE_ID = "traceId"
        private const val EXTRA_TRACE_ID = "extra_trace_id"
        private const val ADVERTISEMENT_ID = "advertiseId"
        private const val EXTRA_ADVERTISEMENT_ID = "extra_advertisement_id"
    }

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: Map<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        if (params.isNullOrEmpty()) {
            HybridCatchExceptionHandler.handleException(
                error, handleCallback, HBParamsErrorException.of(
                    protocol, PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
            return
        }
        // Each value goes through toString, so a numeric value sent by the page arrives as its
        // text, and an absent key gives null.
        val sessionId = params[SESSION_ID]?.toString()
        val orderSn = params[ORDER_SN]?.toString()
        val traceId = params[TRACE_ID]?.toString()
        val advertiseId = params[ADVERTISEMENT_ID]?.toString()
        val businessType = params[BUSINESS_TYPE]?.toString()
        // Session id is the only required field; the order number and the other ids may be null.
        if (sessionId.isNullOrEmpty()) {
            HybridCatchExceptionHandler.handleException(
                error, handleCallback, HBParamsErrorException.of(
                    protocol, PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
            return
        }
        // Only an exact match with LOCAL_LIFE's type takes this branch; an absent or different
        // business type falls through to take-out.
        if (businessType.toInt2() == IMBusinessType.LOCAL_LIFE.type) {
            IMSdkHelper.getInstance().startIMChatFromLocalLife(sessionId, Bundle().apply {
                // Blank ids are left out of the Bundle rather than stored as empty strings.
                if (traceId.isNotNullOrEmptyOrBlank()) {
                    putString(EXTRA_TRACE_ID, traceId)
                }
                if (advertiseId.isNotNullOrEmptyOrBlank()) {
                    putString(EXTRA_ADVERTISEMENT_ID, advertiseId)
                }
            })
        } else {
            IMSdkHelper.getInstance().startIMChatFromTakeOut(orderSn, sessionId, "")
        }
        // Success is sent as soon as the start call returns, without waiting for the chat page to
        // show.
        callback?.callback(handleCallback, HBResultEntity.success())
    }
}
