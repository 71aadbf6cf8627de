/*
 * Opens the device's email app addressed to the "sendTo" parameter and tells the hybrid caller
 * whether that worked. On success it calls back with flag 1. If no app can handle the mail link,
 * it logs a Sentry message and calls back with a failure carrying a localized tip.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.callEmail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.metrics.SentryMetricsV2
import com.ca.jalvabex.customer.R
import com.jalvabex.hybrid.annotation.Plugin

/**
 * Description:外链跳转客户端邮件应用插件
 */
@Plugin(methods = ["launchAppEmail"])
class LaunchAppEmailPlugin : HBAsyncPluginImpl() {

    companion object {
        const val PARAMS_SEND_TO = "sendTo"
        const val SENTRY_MODULE = "Hybrid_Launch"
        const val SENTRY_EVENT = "hybrid_launch_email_error"
        const val SENTRY_DESC = "hybridLaunchEmailError"
    }

    override fun executeInner(
        protocol: String,
        method: String,
        params: MutableMap<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // Null or empty params, or a missing sendTo, give an empty recipient, so the link becomes
        // just "mailto:" and opens a blank message.
        val sendedEmail = if (params.isNullOrEmpty()) "" else params[PARAMS_SEND_TO]?.toString() ?: ""

        val intent = Intent(Intent.ACTION_SENDTO)
        // The recipient text is appended after "mailto:" exactly as received.
        intent.data = Uri.parse("mailto:${sendedEmail}")
        try {
            // ACTION_SENDTO with a mailto URI matches only apps that handle mailto. When none is
            // installed, startActivity throws ActivityNotFoundException.
            getActivity().startActivity(intent)
            callback?.callback(
                handleCallback,
                HBResultEntity.success(mapOf("flag" to 1))
            )
        } catch (e: ActivityNotFoundException) {
            // Only ActivityNotFoundException is caught here; any other exception from the launch
            // propagates out of executeInner.
            reportLaunchEmailError()
            //跳转到第三方应用失败
            callback?.callback(
                handleCallback,
                HBResultEntity.fail(
                    getActivity().getString(
                        R.string.hybrid_launch_email_error_tips
                    )
                )
            )
        }
    }

    /**
     * 跳转邮件应用失败上报sentry
     */
    private fun reportLaunchEmailError() {
        // The module, event and description are fixed constants, so every failure is logged under
        // the same Sentry message.
        SentryMetricsV2.captureMessage(
            SENTRY_MODULE,
            SENTRY_EVENT,
            SENTRY_DESC
        )
    }
}
