/*
 * Backend contract that PayHelper drives. PayHelper calls initPaymentSelect immediately after
 * creating the backend, then forwards list updates, method selection, pre-pay, method checks and
 * parameter queries.
 */
package com.ca.jalvabex.customer.app.payment.helper.inter;

import androidx.appcompat.app.AppCompatActivity;

import com.ca.jalvabex.customer.app.payment.helper.bean.PaymentSDKParams;

public interface IPaymentSelect {
    void initPaymentSelect(AppCompatActivity activity, IPayMethodSelectCallBack iPayCallBack, IPayDataCallBack iPayDataCallBack);
    void doPrePay(String clientSecret, IPayResult iPayResult);
    void selectPayMethod();
    boolean checkPaymentMethod();
    void UpdatePaymentListData(String clientSecret,boolean isOnline);
    PaymentSDKParams getPaymentParams();
}
