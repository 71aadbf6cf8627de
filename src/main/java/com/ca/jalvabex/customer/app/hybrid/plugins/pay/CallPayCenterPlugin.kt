/*
 * Handles the hybrid call "callPayCenter". It checks the txn parameter, builds a PaymentRequest
 * from txn and remarks, passes it to PayCenterUtils.doPay and converts the PaymentResult into a
 * hybrid result. A null or empty params map, or an empty txn, goes to the error callback through
 * HybridCatchExceptionHandler. Every payment outcome, including SDK failures, goes to the normal
 * callback.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.pay

import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.HybridCatchExceptionHandler
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.payment.api.bean.PaymentRequest
import ca.jalvabex.android.payment.api.bean.PaymentResult
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["callPayCenter"])
class CallPayCenterPlugin : HBAsyncPluginImpl() {

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: MutableMap<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // apply returns its receiver, so the ?: let branch runs only when params is null or empty.
        params.takeIf { !it.isNullOrEmpty() }?.apply {
            val txn = getTxn(this)
            // Unlike txn, a missing remarks value reaches PaymentRequest as the text "null".
            val remarks = getRemarks(this)
            // This catches a txn of "" and a missing txn key, which getTxn turns into "".
            if (txn.isEmpty()) {
                HybridCatchExceptionHandler.handleException(
                    error,
                    handleCallback,
                    HBParamsErrorException.of(protocol, PARAMS_TXN_IS_EMPTY)
                )
                // This is a non-local return out of executeInner, so the ?: let branch does not
                // run afterward.
                return
            }
            val paymentRequest = PaymentRequest(txn, remarks)
            paymentRequest.setAfterCallBackAutoExit(true)
            PayCenterUtils.doPay(
                activity,
                paymentRequest,
                object : PayCenterUtils.CallPayCallback {
                    override fun success(paymentResult: PaymentResult?) {
                        // A null result is reported as a fail with an empty message; when the
                        // callback is null, nothing is sent.
                        if (paymentResult == null || callback == null) {
                            callback?.callback(
                                handleCallback,
                                HBResultEntity.fail("")
                            )
                            return
                        }
                        // "success" returns the whole PaymentResult, "cancel" maps to fail code 1,
                        // and any other state, including null, maps to fail code -1.
                        val state = paymentResult.state
                        if (state == "success") {
                            callback.callback(
                                handleCallback,
                                HBResultEntity.success(paymentResult)
                            )
                        } else if (state == "cancel") {
                            callback.callback(
                                handleCallback,
                                HBResultEntity.fail(1, paymentResult.message)
                            )
                        } else {
                            callback.callback(
                                handleCallback,
                                HBResultEntity.fail(-1, paymentResult.message)
                            )
                        }
                    }

                    // The exception is discarded, and the web side gets the same empty fail as for
                    // a null result.
                    override fun fail(e: Exception?) {
                        callback?.callback(
                            handleCallback,
                            HBResultEntity.fail("")
                        )
                    }
                }
            )
        } ?: let {
            // This is reached only when params is null or empty.
            HybridCatchExceptionHandler.handleException(
                error,
                handleCallback,
                HBParamsErrorException.of(
                    protocol,
                    PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
        }
    }

    private fun getTxn(params: MutableMap<String, Any>): String {
        // A missing key becomes "", not the string "null".
        return params[TXN]?.toString() ?: ""
    }

    private fun getRemarks(params: MutableMap<String, Any>): String {
        // Any?.toString() on null gives "null", so a missing remarks key returns the text "null"
        // rather than "".
        return params[REMARKS].toString()
    }


    companion object {

        private const val TXN = "txn"
        private const val REMARKS = "remarks"
        /**
         * This message is attached to the params error when txn is empty or missing.
         */
        private const val PARAMS_TXN_IS_EMPTY = "params[txn] is empty"

    }

}
