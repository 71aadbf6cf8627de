/*
 * Opens the post-pay selection screen for one transaction and routes the result to the inherited
 * dispatch callbacks. doAction first checks txn, then registers a payment callback on _PaymentSDK,
 * then starts PaymentSelPayActivityV2. The callback maps the result state to a success, failure or
 * cancel dispatch, and calls dispatchComplete after whichever branch ran.
 */
package ca.jalvabex.android.payment.paymentsdkui.servieaction

import androidx.appcompat.app.AppCompatActivity
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.payment.api.bean.PaymentRequest
import ca.jalvabex.android.payment.api.bean.PaymentResult
import ca.jalvabex.android.payment.api.paymentcontext.IPaymentCallBack
import ca.jalvabex.android.payment.dropin.view._PaymentSDK
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDKRequestManager
import ca.jalvabex.android.payment.paymentsdkui.ui.PaymentSelPayActivityV2

class PaymentPostPayAction(requestManager: FTPaymentSDKRequestManager) :
    PaymentServiceAction<PaymentPostPayRequestData>(requestManager) {
    override fun doAction(data: PaymentPostPayRequestData) {
        // Rejects a txn that fails the isNullOrEmptyOrBlank check before any callback is
        // registered or screen opened.
        if (data.txn.isNullOrEmptyOrBlank()) {
            throw IllegalArgumentException("txn can not be null")
        }

        // Registered before the screen starts so the result has a receiver once the screen reports
        // back.
        _PaymentSDK.setPaymentCallBack(_PaymentSDK._PaymentCallBack(object : IPaymentCallBack {
            override fun onCallBack(paymentResult: PaymentResult?, activity: AppCompatActivity?) {
                if ("success" == paymentResult?.state) {
                    dispatchPaySuccess(activity, paymentResult.paymentExtraData) {
                        // The activity is finished only when the flag is explicitly false; a null
                        // flag leaves it open.
                        if (data.afterCallBackAutoExit == false) {
                            activity?.finish()
                        }
                    }
                } else if ("fail" == paymentResult?.state) {
                    dispatchPayFailed(
                        activity,
                        paymentResult.code,
                        paymentResult.message
                    ) {
                        if (data.afterCallBackAutoExit == false) {
                            activity?.finish()
                        }
                    }
                } else if ("cancel" == paymentResult?.state) {
                    dispatchCancel(
                        activity,
                        paymentResult.code,
                        paymentResult.message
                    ) {
                        if (data.afterCallBackAutoExit == false) {
                            activity?.finish()
                        }
                    }
                } else {
                    // A null result, or any state other than the three named ones, is reported as
                    // a cancel, with code and message possibly null.
                    dispatchCancel(
                        activity,
                        paymentResult?.code,
                        paymentResult?.message
                    ) {
                        if (data.afterCallBackAutoExit == false) {
                            activity?.finish()
                        }
                    }
                }
                // Runs once per callback, after the dispatch for whichever state was matched.
                dispatchComplete(activity)
            }
        }))
        // activity comes from the base action; a null afterCallBackAutoExit is sent to the request
        // as false.
        PaymentSelPayActivityV2.start(activity, PaymentRequest(data.txn ?: "").apply {
            this.setAfterCallBackAutoExit(data.afterCallBackAutoExit ?: false)
        })
    }
}
