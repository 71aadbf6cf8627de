/*
 * Starts a pre-payment for a web page and reports its outcome. The params must hold non-empty txn
 * and payParams values. bizType and the redirect flag are optional and are passed to the SDK's
 * startPrePay as read. Each of the three result blocks closes the SDK page and then answers with a
 * success envelope. That envelope's payResult field is a JSON string from getPayResult, so the web
 * page tells success, failure and cancel apart by its state.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.pay

import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBEnvException
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.hybrid.core.report.HBReportManager
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.common.ktx.toJson

import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["startPrePay"])
class StartPrePayPlugin : HBAsyncPluginImpl() {

    /**
     * Param keys read from the web page, and the state values written into payResult.
     */
    companion object {
        const val PARAMS_KEY_BIZ_TYPE = "bizType"
        const val PARAMS_KEY_TXN = "txn"
        const val PARAMS_KEY_PAY = "payParams"
        const val PARAMS_KEY_REDIRECT = "redirectPostFlag"
        const val PAY_RESULT_SUCCESS = "success"
        const val PAY_RESULT_FAIL = "fail"
        const val PAY_RESULT_CANCEL = "cancel"
    }

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: MutableMap<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // Without an activity, the error callback gets an environment exception and the normal
        // callback is never called.
        if (activity == null) {
            //获取context失败
            HBReportManager.instance.handleHybridException(error,
                handleCallback,
                HBEnvException.of(protocol, "获取context失败")
            )
            return
        }
        val bizType = params?.get(PARAMS_KEY_BIZ_TYPE)?.toString() ?: ""
        val txn = params?.get(PARAMS_KEY_TXN)?.toString() ?: ""
        val pay = params?.get(PARAMS_KEY_PAY)?.toString() ?: ""
        // Only a value whose toString is exactly "1" sets the flag. The string "1" or the integer
        // 1 sets it, while a missing key gives "null" and 1.0 gives "1.0", both false.
        val reDirect = params?.get(PARAMS_KEY_REDIRECT).toString() == "1"
        // bizType is not checked, so an empty one is handed to the SDK as it is.
        if (txn.isEmpty() || pay.isEmpty()) {
            //接口参数错误
            HBReportManager.instance.handleHybridException(error,
                handleCallback,
                HBParamsErrorException.of(
                    protocol,
                    PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
            return
        }

        FTPaymentSDK.with(activity!!)
            .createPaymentHybridPayService()
            .startPrePay(
                txn,
                pay,
                reDirect,
                bizType,
                { _, closeAction ->
                    closeAction.invoke()
                    callback?.callback(
                        handleCallback,
                        HBResultEntity.success(mapOf("payResult" to getPayResult(PAY_RESULT_SUCCESS)))
                    )
                },
                { errorCode, errorMsg, closeAction ->
                    closeAction.invoke()
                    // A failed payment still gets a success envelope; the SDK's errorCode and
                    // errorMsg travel inside payResult.
                    callback?.callback(
                        handleCallback,
                        HBResultEntity.success(
                            mapOf(
                                "payResult" to getPayResult(
                                    PAY_RESULT_FAIL, errorMsg, errorCode
                                )
                            )
                        )
                    )
                },
                { _, _, closeAction ->
                    closeAction.invoke()
                    callback?.callback(
                        handleCallback,
                        HBResultEntity.success(mapOf("payResult" to getPayResult(PAY_RESULT_CANCEL)))
                    )
                })

    }

    /**
     * Copies msg and code onto a PayResultEntity built from state and returns its toJson text, or
     * "" if that is null. For example, getPayResult(PAY_RESULT_CANCEL) leaves message and code
     * null.
     */
    private fun getPayResult(state: String, msg: String? = null, code: Int? = null): String {
        return PayResultEntity(state).run {
            message = msg
            this.code = code
            toJson() ?: ""
        }
    }
}
