/*
 * Takes an order serial number and a payment order id from a web page, checks both, and opens the
 * payment SDK's post-pay page for that payment order. An OrderTxnBean built from the same ids lets
 * the success path confirm the order's pay result through checkOrderPaySuccessResult before moving
 * on. The success, failure and cancel blocks each run the SDK's closeAction first and then reach
 * startOrderList, which opens MainActivityV2 on the history order list. If starting the page
 * throws, the error goes to PaymentResultManager and the web page gets a failure instead.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.pay

import android.content.Intent

import ca.jalvabex.android.common.createIntent
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.hybrid.core.report.HBReportManager
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPostPayRequestData

import com.ca.jalvabex.customer.app.main.view.MainActivityV2
import com.ca.jalvabex.customer.app.mainv2.model.MainIntentBean
import com.ca.jalvabex.customer.app.payment.checkOrderPaySuccessResult
import com.ca.jalvabex.customer.app.payresult_v2.PaymentResultManager
import com.ca.jalvabex.model.order.detail.OrderTxnBean
import com.jalvabex.hybrid.annotation.Plugin

/**
 * Hybrid entry for "orderStartPostPay": opens the post-pay page, acknowledges the web page once it
 * is started and, whatever the outcome, lands the user on the order list.
 */
@Plugin(methods = ["orderStartPostPay"])
class OrderStartPostPayPlugin : HBAsyncPluginImpl() {

    private var callback: OnHybridInvokeCallback? = null
    private var handleCallback: String? = null
    override fun executeInner(
        protocol: String?,
        method: String?,
        params: MutableMap<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        this.callback = callback
        this.handleCallback = handleCallback
        // With no activity, or one that is already finishing, the call returns without answering
        // the web page through either callback.
        val activity = getActivity() ?: return
        if (activity.isFinishing) return
        // Success is sent only after the params are checked and the payment flow has started.
        // A non-String or missing value becomes "", which the blank check below rejects.
        val sn = params?.get("sn") as? String ?: ""
        val paymentOrderId = params?.get("paymentOrderId") as? String ?: ""
        if (!sn.isNotNullOrEmptyOrBlank() || !paymentOrderId.isNotNullOrEmptyOrBlank()) {
            //参数错误
            HBReportManager.instance.handleHybridException(error,
                handleCallback,
                HBParamsErrorException.of(
                    protocol,
                    PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
            // Both channels are told: the error callback gets the params exception and the normal
            // callback gets a "data error" failure.
            callback?.callback(handleCallback, HBResultEntity.fail("data error"))
            return
        }
        // Captured by the success block below, so the pay-result check uses the same
        // paymentOrderId and sn that the page was opened with.
        val orderTxnBean =  OrderTxnBean(paymentOrderId, null, sn)
        try {
            // closeAction runs before any navigation in all three blocks, so the SDK page is
            // dismissed first. The success block opens the order list only from the check's
            // callback and ignores the value that callback passes.
            FTPaymentSDK.with(getActivity()!!)
                .createPostPayService()
                .showPostPaymentPage()
                .withData(PaymentPostPayRequestData(paymentOrderId))
                .setResultBlock(successBlock = { payResult, closeAction ->
                    closeAction.invoke()
                    orderTxnBean.checkOrderPaySuccessResult(getActivity()) { _ ->
                        startOrderList()
                    }
                }, failBlock = { _, _, closeAction ->
                    closeAction.invoke()
                    startOrderList()
                }, cancelBlock = { _, _, closeAction ->
                    closeAction.invoke()
                    startOrderList()
                })
                .doAction()
            // Reached once doAction returns, so this success means the page was started, not that
            // the payment went through.
            callback?.callback(handleCallback, HBResultEntity.success())
        } catch (e: Exception) {
            // Any exception from building or starting the page is shown through
            // PaymentResultManager with its localized message.
            PaymentResultManager(getActivity()!!).doPayRequestError(e.localizedMessage)
            callback?.callback(handleCallback, HBResultEntity.fail("data error"))
        }
    }
    private fun startOrderList() {
        // Does nothing if the activity is no longer attached when a payment result arrives.
        val activity = getActivity() ?: return
        // The target screen comes from the MainIntentBean extra stored under
        // "KEY_MAIN_INTENT_DATA".
        activity.startActivity(Intent(activity, MainActivityV2::class.java).createIntent(
            "KEY_MAIN_INTENT_DATA" to MainIntentBean.changeToHistoryOrderList()
        ))
    }

}
