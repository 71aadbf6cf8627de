/*
 * Shows a toast whose text comes from the message param, optionally after a delay given in
 * seconds. The activity is checked first and the message second, and either failure is reported as
 * an error with no toast. On success the callback fires at once, even before a delayed toast
 * appears.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.prompt

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.HybridCatchExceptionHandler
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBEnvException
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.common.ktx.showToast
import com.jalvabex.hybrid.annotation.Plugin
import kotlin.text.toLongOrNull

@Plugin(methods = ["showToast"])
class ShowToastPlugin : HBAsyncPluginImpl() {

    override fun executeInner(
        protocol: String,
        method: String,
        params: Map<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // A finishing activity is treated like a missing one, so no toast is queued for a page
        // that is closing.
        if (activity == null || activity.isFinishing) {
            HybridCatchExceptionHandler.handleException(
                error,
                handleCallback,
                HBEnvException.of(
                    protocol,
                    PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_ACTIVITY_IS_NULL.msg
                )
            )
            return
        }
        // A missing message key yields an empty string, which fails the emptiness check and is
        // reported as an error.
        val toastMessage = getToastMessageFromParams(params)
        if (TextUtils.isEmpty(toastMessage)) {
            HybridCatchExceptionHandler.handleException(
                error,
                handleCallback,
                HBParamsErrorException.of(protocol, PARAM_MESSAGE_IS_EMPTY)
            )
            return
        }
        // delayTime is parsed from its text as whole seconds: "3" becomes 3, while "1.5",
        // non-numeric text or a missing key fall back to 0 and the toast shows at once.
        val delayTime: Long = params?.get(DELAY_TIME)?.toString()?.toLongOrNull() ?: 0

        // A zero or negative delay takes the direct path. For example, delayTime 3 posts the toast
        // 3000 ms later on the main thread.
        if (delayTime > 0) {
            Handler(Looper.getMainLooper()).postDelayed({
                showToast(toastMessage)
            }, delayTime * 1000)
        } else {
            showToast(toastMessage)
        }

        // Sent as soon as the toast is shown or scheduled, so with a delay the page hears success
        // before the toast appears.
        callback?.callback(handleCallback, HBResultEntity.success())
    }

    private fun getToastMessageFromParams(params: Map<String, Any>?): String {
        // Guards against null params, because executeInner passes params here unchecked.
        if (params.isNullOrEmpty()) return ""
        return params[MESSAGE]?.toString() ?: ""
    }

    companion object {
        private const val MESSAGE = "message"
        private const val PARAM_MESSAGE_IS_EMPTY = "message is empty"
        private const val DELAY_TIME = "delayTime"
    }
}
