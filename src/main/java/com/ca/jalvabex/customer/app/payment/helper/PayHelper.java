/*
 * Exposes payment selection and pre-pay through the IPayment interface by forwarding each call to
 * an IPaymentSelect backend. initPayment creates that backend as a PaySdkImplV2, and only when
 * given an AppCompatActivity. It must run before updatePaymentSdkData, updatePayData and
 * selectPayMethod, because those call paymentSelect directly. payWithPreCashier hands doPrePay a
 * wrapping IPayResult that relays success, failure and cancel to the caller. The wrapper also
 * records the close-page function and the payment page activity, which finishPaymentSdkPage later
 * uses to dismiss that page. Argument or state exceptions from doPrePay are shown as a toast and
 * reported as a metrics event.
 */
package com.ca.jalvabex.customer.app.payment.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import ca.jalvabex.android.logger.FtLogger;
import ca.jalvabex.android.metrics.SentryMetrics;

import com.ca.jalvabex.customer.app.payment.helper.bean.PaymentSDKParams;
import com.ca.jalvabex.customer.app.payment.helper.impl.PaySdkImplV2;
import com.ca.jalvabex.customer.app.payment.helper.inter.IPayDataCallBack;
import com.ca.jalvabex.customer.app.payment.helper.inter.IPayMethodSelectCallBack;
import com.ca.jalvabex.customer.app.payment.helper.inter.IPayResult;
import com.ca.jalvabex.customer.app.payment.helper.inter.IPayment;
import com.ca.jalvabex.customer.app.payment.helper.inter.IPaymentSelect;

import jalvabex.common.android.prompt.toast.FTToast;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PayHelper implements IPayment {

    private static final String TAG = PayHelper.class.getSimpleName();
    /**
     * Prefix for the metrics event description; doPayRequestError appends the exception message
     * after it.
     */
    private static final String SENTRY_DES = "拉起收银台失败";
    /**
     * Null until initPayment receives an AppCompatActivity; the null-checking methods treat that
     * as not initialised.
     */
    private IPaymentSelect paymentSelect;
    /**
     * Set through the wrapper's setPaymentPageContext and used by finishPaymentSdkPage only when
     * no close function was received.
     */
    private AppCompatActivity paymentPageActivity = null;
    //PaymentSDK关闭当前页面的方法
    private Function0<Unit> closePageFunc = null;

    /**
     * Returns null until initPayment has created the backend.
     */
    public PaymentSDKParams getPaymentSDKParams() {
        return paymentSelect != null ? paymentSelect.getPaymentParams() : null;
    }

    public PayHelper() {
    }

    public void initPayment(Activity activity, IPayDataCallBack iPayDataCallBack, IPayMethodSelectCallBack iPayMethodSelectCallBack) {
        // Any other Activity type leaves paymentSelect unchanged, so the other calls still see
        // null or the earlier backend. Each accepted call replaces the backend with a new
        // instance.
        if (activity instanceof AppCompatActivity) {
            paymentSelect = new PaySdkImplV2();
            paymentSelect.initPaymentSelect(((AppCompatActivity) activity), iPayMethodSelectCallBack, iPayDataCallBack);
        }
    }

    public void updatePaymentSdkData(String clientData, boolean isOnline) {
        // Forwards to the same backend method as updatePayData; the two differ only in their
        // parameter name.
        paymentSelect.UpdatePaymentListData(clientData, isOnline);
    }

    public void updatePayData(String metadata, boolean isOnline) {
        paymentSelect.UpdatePaymentListData(metadata, isOnline);
    }

    @Override
    public void selectPayMethod() {
        paymentSelect.selectPayMethod();
    }

    @Override
    public void payWithPreCashier(Context context, String accountNumber, String payWallType, boolean isCombineOrder, IPayResult iPayResult) {
        // Without a backend the call returns silently and iPayResult is never invoked.
        if (paymentSelect != null) {
            try {
                // accountNumber is passed as doPrePay's clientSecret argument.
                paymentSelect.doPrePay(accountNumber, new IPayResult() {
                    @Override
                    public void onSuccess(Map<String, String> extData,
                                          Function0<Unit> closePage) {
                        // Stored before relaying, so finishPaymentSdkPage can close the page even
                        // after the caller's callback has returned.
                        closePageFunc = closePage;
                        if (iPayResult != null) {
                            iPayResult.onSuccess(extData, closePage);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (iPayResult != null) {
                            iPayResult.onFailed(code, msg);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (iPayResult != null) {
                            iPayResult.onCancel();
                        }
                    }

                    @Override
                    public void setPaymentPageContext(Context context) {
                        // Contexts of other types are ignored, and the previously stored activity
                        // is kept.
                        if (context instanceof AppCompatActivity) {
                            paymentPageActivity = (AppCompatActivity) context;
                        }
                    }
                });
            } catch (IllegalArgumentException | IllegalStateException e) {
                String message = e.getLocalizedMessage();
                // With a null or empty message no toast is shown, and doPayRequestError also
                // returns early, so the failure is neither logged nor reported.
                if (!TextUtils.isEmpty(message)) {
                    FTToast.INSTANCE.showToast(context, message);
                }
                doPayRequestError(message);
            }
        }
    }

    public void finishPaymentSdkPage() {
        // The function supplied by the SDK takes precedence, and finishing the activity is only
        // the fallback. Neither field is cleared here, so a later call acts on the last stored
        // values.
        if (closePageFunc != null){
            closePageFunc.invoke();
        } else {
            if (paymentPageActivity != null){
                paymentPageActivity.finish();
            }
        }
    }

    private void doPayRequestError(String errorDescription) {
        if (TextUtils.isEmpty(errorDescription)) {
            return;
        }

        FtLogger.e(TAG, "paymentSDK create request failed");

        // For a message "x", the event description is SENTRY_DES followed directly by "x".
        SentryMetrics.catchEvent(
                "PAYMENT_SDK_CALL",
                "payment_sdk_call_fail",
                SENTRY_DES + errorDescription
        );

    }

    public boolean checkSdkPayMethod() {
        if (paymentSelect != null){
            return paymentSelect.checkPaymentMethod();
        }
        // Reports true when no backend exists, so callers see a passing check before
        // initialisation.
        return true;
    }
}
