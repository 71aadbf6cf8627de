/*
 * Wraps one call to the payment SDK and passes its outcome to a two-method callback: success with
 * the PaymentResult, or fail with an exception caught around the call.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.pay;

import android.content.Context;

import ca.jalvabex.android.payment.api.PaymentSDK;
import ca.jalvabex.android.payment.api.bean.PaymentRequest;
import ca.jalvabex.android.payment.api.bean.PaymentResult;

public class PayCenterUtils {

    interface CallPayCallback {
        void success(PaymentResult result);

        void fail(Exception e);
    }

    /**
     * 调起支付SDK并通过回调返回支付结果或异常
     */
    public static void doPay(Context context, PaymentRequest request, CallPayCallback callback) {
        try {
            PaymentSDK paymentSDK = PaymentSDK.getInstance();
            // The activity argument from the SDK is ignored, and success runs only when the SDK
            // invokes this lambda.
            paymentSDK.pay(context, request, (paymentResult, activity) -> {
                if (callback != null) {
                    callback.success(paymentResult);
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while getting the SDK instance or starting pay reach fail here. If
            // the callback is null, they are dropped.
            if (callback != null) {
                callback.fail(e);
            }
        }
    }

}
