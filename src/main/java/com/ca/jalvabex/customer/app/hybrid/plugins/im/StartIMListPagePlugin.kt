/*
 * Handles the hybrid "startIMListPage" call by opening IMMessageListActivity for a business type
 * taken from params. Only a null or empty params map is rejected. Any non-empty map opens the
 * list, even one without a businessType key. Success is reported right after the activity is
 * started.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.im

import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.HybridCatchExceptionHandler
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.im.api.model.IMBusinessType
import ca.jalvabex.common.ktx.toInt2
import com.ca.jalvabex.customer.app.message_v2.view.IMMessageListActivity
import com.jalvabex.hybrid.annotation.Plugin

/**
 * startIMListPage() plugin
 */
@Plugin(methods = ["startIMListPage"])
class StartIMListPagePlugin : HBAsyncPluginImpl() {

    companion object {
        private const val BUSINESS_TYPE = "businessType"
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
        // The error goes through the same handler and message the chat plugin uses for empty
        // params.
        if (params.isNullOrEmpty()) {
            HybridCatchExceptionHandler.handleException(
                error, handleCallback, HBParamsErrorException.of(
                    protocol, PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
            return
        }
        // This uses a plain toString, so a missing key becomes the text "null" instead of a Kotlin
        // null.
        val businessType = params[BUSINESS_TYPE].toString()
        // LOCAL_LIFE's type is passed as toInt2's second argument, next to the text to convert.
        IMMessageListActivity.startActivity(activity, businessType.toInt2(IMBusinessType.LOCAL_LIFE.type))
        callback?.callback(handleCallback, HBResultEntity.success())
    }
}
