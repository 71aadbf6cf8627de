/*
 * Opens the payment method chooser for a web page and returns the chosen method. It needs an
 * attached activity and a non-empty client_secret param. If either is missing, the matching
 * exception goes through HybridCatchExceptionHandler and nothing reaches the normal callback. When
 * both are present, a PaymentContext is created on the activity and a data callback is registered
 * through loadPaymentData. selectPaymentMethod then shows the chooser, and its outcome arrives
 * only through that callback.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.pay

import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.HybridCatchExceptionHandler
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBEnvException
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.payment.api.bean.PaymentMethodResult
import ca.jalvabex.android.payment.api.paymentcontext.IPaymentDataCallBack
import ca.jalvabex.android.payment.api.paymentcontext.PaymentContext

import androidx.fragment.app.FragmentActivity

import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["selectPayMethod"])
class SelectPayWayPlugin : HBAsyncPluginImpl() {

    companion object{
        private const val CLIENT_SECRET = "client_secret"
        /**
         * Failure text sent when the payment data callback delivers a null result.
         */
        private const val PULL_UP_PAY_WAY_FAILED = "拉起收银台失败"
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
        getActivity()?: run {
            //getActivity错误
            HybridCatchExceptionHandler.handleException(error,
                handleCallback,
                HBEnvException.of(protocol, PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg)
            )
            return
        }
        val clientSecret = getClientSecret(params)
        // Any non-null value counts, because getClientSecret uses toString: a number 42 becomes
        // "42" and is accepted.
        if (clientSecret.isNotEmpty()) {
            val fragmentPaymentContext = PaymentContext.Factory.createPayment(getActivity() as FragmentActivity)
            // Registered before selectPaymentMethod below. A non-null result is passed back as the
            // success data, a null result becomes a failure with PULL_UP_PAY_WAY_FAILED, and
            // onError forwards the SDK's code and message unchanged.
            fragmentPaymentContext.loadPaymentData(clientSecret, true, object : IPaymentDataCallBack{
                override fun onDataCallBack(result: PaymentMethodResult?) {
                    if (result != null) {
                        callback?.callback(handleCallback, HBResultEntity.success(result))
                    }else{
                        callback?.callback(handleCallback, HBResultEntity.fail(PULL_UP_PAY_WAY_FAILED))
                    }
                }

                override fun onError(code: Int, error: String?) {
                    callback?.callback(handleCallback, HBResultEntity.fail(code, error))
                }

            })
            fragmentPaymentContext.selectPaymentMethod()
        }else{
            //参数错误
            HybridCatchExceptionHandler.handleException(error,
                handleCallback,
                HBParamsErrorException.of(protocol,PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg)
            )
        }
    }

    /**
     * 获取clientSecret
     * @param params Map<String, Any>?
     */
    private fun getClientSecret(params: Map<String, Any?>?): String {
        // A missing key or a null value gives "", which the caller treats as a parameter error.
        return params?.get(CLIENT_SECRET)?.toString() ?: ""
    }

}
