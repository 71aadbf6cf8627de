/*
 * Opens the payment SDK's pay method list for the hybrid call "launchPayMethodList" and sends the
 * chosen method back as a string. It runs the same checks as GetDefaultPayMethodPlugin and reuses
 * that class's bizType key and messages: a missing activity or an empty bizType is reported
 * through HBReportManager and ends the call. The SDK then calls one of two lambdas. The first is
 * sent as a fail with code -101, while an empty result fails with no code.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.pay

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBEnvException
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.hybrid.core.report.HBReportManager
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["launchPayMethodList"])
class LaunchPayMethodListPlugin : HBAsyncPluginImpl() {
    override fun executeInner(
        protocol: String?,
        method: String?,
        params: MutableMap<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        val currentActivity = activity
        if (currentActivity == null) {
            HBReportManager.instance.handleHybridException(
                error,
                handleCallback,
                HBEnvException.of(protocol, GetDefaultPayMethodPlugin.GET_CONTEXT_FAILED)
            )
            return
        }

        // A missing bizType becomes an empty string and fails this
        // check.
        val bizType = params?.get(GetDefaultPayMethodPlugin.PAY_BIZ_TYPE)?.toString().orEmpty()
        if (bizType.isEmpty()) {
            HBReportManager.instance.handleHybridException(
                error,
                handleCallback,
                HBParamsErrorException.of(
                    protocol,
                    PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
            return
        }

        // A missing payParams key is sent as the text "null", because toString is called on a
        // nullable value.
        val payParams = params?.get("payParams").toString()
        FTPaymentSDK.with(currentActivity).createPaymentHybridPayService().launchPayMethodList(
            bizType,
            payParams,
            {
                // Only this failure carries CODE_ERROR_CANCEL, which sets it apart from the
                // code-less fail sent for an empty result.
                callback?.callback(
                    handleCallback,
                    HBResultEntity.fail(
                        CODE_ERROR_CANCEL,
                        GetDefaultPayMethodPlugin.GET_PAY_WAY_FAILED
                    )
                )
            },
            {
                // A null, empty or blank selection counts as a failure.
                if (it.isNotNullOrEmptyOrBlank()) {
                    callback?.callback(
                        handleCallback,
                        HBResultEntity.success(mapOf("payResult" to it))
                    )
                } else {
                    callback?.callback(
                        handleCallback,
                        HBResultEntity.fail(GetDefaultPayMethodPlugin.GET_PAY_WAY_FAILED)
                    )
                }
            }
        )
    }

    companion object {
        /**
         * This code is used only by the first SDK lambda.
         */
        const val CODE_ERROR_CANCEL = -101
    }
}
