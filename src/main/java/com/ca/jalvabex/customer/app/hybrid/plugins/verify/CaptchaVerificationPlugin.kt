/*
 * Opens the captcha dialog on the plugin's activity and reports the outcome to the web caller. The
 * success handler sends result "1" and the dismiss handler sends "0". Both are wrapped in
 * HBResultEntity.success, so a cancellation does not reach the error path. Each reply goes through
 * a SingleShotCallback built from the caller's callback and handle, held in an AtomicReference
 * that both handlers share.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.verify

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.login.captcha.CaptchaManager

import com.ca.jalvabex.customer.app.hybrid.plugins.share.SingleShotCallback
import com.jalvabex.hybrid.annotation.Plugin

import java.util.concurrent.atomic.AtomicReference

@Plugin(methods = ["startCaptchaPage"])
class CaptchaVerificationPlugin : HBAsyncPluginImpl() {

    companion object {
        private const val CALLBACK_STATUS_SUCCESS = "1" //验证成功
        private const val CALLBACK_STATUS_DISMISS = "0" //验证取消
        private const val CALLBACK_RESULT = "result" //验证结果key
    }

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: Map<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // Both lambdas read this one reference, so whichever outcome occurs, it fires on the same
        // wrapper instance.
        val singleShotCallback = AtomicReference(SingleShotCallback(callback, handleCallback))
        // The middle argument is passed as null, so only the first and last handlers report back
        // to the page.
        CaptchaManager.getInstance().getCaptcha().showCaptchaDialog(activity, {
            singleShotCallback.get()?.fire(
                HBResultEntity.success(
                    mutableMapOf(
                        CALLBACK_RESULT to CALLBACK_STATUS_SUCCESS //验证成功
                    )
                )
            )
        }, null, {
            // A dismissal is still sent as a success with {"result": "0"}, so the page must
            // inspect the result value to tell it from a passed check.
            singleShotCallback.get()?.fire(
                HBResultEntity.success(
                    mutableMapOf(
                        CALLBACK_RESULT to CALLBACK_STATUS_DISMISS //验证取消
                    )
                )
            )
        })
    }
}
