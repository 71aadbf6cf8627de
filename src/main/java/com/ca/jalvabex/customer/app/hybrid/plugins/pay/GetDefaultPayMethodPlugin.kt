/*
 * Answers the hybrid call "getDefaultPayMethod" by asking the payment SDK's hybrid pay service for
 * a default pay method and passing its string result back. executeInner first requires a current
 * activity and a non-empty bizType. If either is missing, it reports the failure through
 * HBReportManager to the error callback and returns. Otherwise it forwards bizType and payParams
 * and waits for one of two lambdas. LaunchPayMethodListPlugin also reads the companion constants.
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

@Plugin(methods = ["getDefaultPayMethod"])
class GetDefaultPayMethodPlugin : HBAsyncPluginImpl() {
    override fun executeInner(
        protocol: String?,
        method: String?,
        params: MutableMap<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // The activity is copied once, so the null check and the SDK call use the same instance.
        val currentActivity = activity
        if (currentActivity == null) {
            HBReportManager.instance.handleHybridException(
                error,
                handleCallback,
                HBEnvException.of(protocol, GET_CONTEXT_FAILED)
            )
            return
        }

        // A missing bizType becomes "", so this empty check rejects it as well as a bizType that
        // is really "".
        val bizType = params?.get(PAY_BIZ_TYPE)?.toString().orEmpty()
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

        // A missing payParams key is sent to the SDK as the text "null", because toString is
        // called on a nullable value.
        val payParams = params?.get("payParams").toString()
        FTPaymentSDK.with(currentActivity).createPaymentHybridPayService().getDefaultPayMethod(
            bizType,
            payParams,
            false,
            {
                // The first lambda's argument is ignored, and the caller gets only the fixed
                // failure message.
                callback?.callback(handleCallback, HBResultEntity.fail(GET_PAY_WAY_FAILED))
            },
            {
                // A null, empty or blank result is treated as a failure with the same message as
                // the first lambda.
                if (it.isNotNullOrEmptyOrBlank()) {
                    callback?.callback(
                        handleCallback,
                        HBResultEntity.success(mapOf("payResult" to it))
                    )
                } else {
                    callback?.callback(
                        handleCallback,
                        HBResultEntity.fail(GET_PAY_WAY_FAILED)
                    )
                }
            }
        )
    }

    companion object {
        /**
         * LaunchPayMethodListPlugin reads the same bizType key through this constant.
         */
        const val PAY_BIZ_TYPE = "bizType"
        const val GET_CONTEXT_FAILED = "获取context失败"
        const val GET_PAY_WAY_FAILED = "获取支付方式失败"
    }
}
