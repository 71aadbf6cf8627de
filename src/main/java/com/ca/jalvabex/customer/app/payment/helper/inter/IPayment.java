package com.ca.jalvabex.customer.app.payment.helper.inter;

import android.content.Context;

/**
 * Entry points for starting payment and picking a method.
 */
public interface IPayment {

    /**
     * 拉起收银台
     * @param context context
     * @param iPayResult 支付结果回调
     */
    void payWithPreCashier(Context context, String accountNumber, String payWallType, boolean isCombineOrder, IPayResult iPayResult);

    void selectPayMethod();
}
