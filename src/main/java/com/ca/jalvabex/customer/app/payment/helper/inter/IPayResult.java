/*
 * Abstract payment outcome callback in which success supplies extra data and a function that
 * closes the payment page.
 */
package com.ca.jalvabex.customer.app.payment.helper.inter;

import android.content.Context;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class IPayResult {

    public abstract void onSuccess(Map<String,String> extData, Function0<Unit> closePage);

    public abstract void onFailed(int code, String msg);

    public abstract void onCancel();

    /**
     * Optional hook with an empty default; PayHelper overrides it to capture the payment page
     * activity.
     */
    public void setPaymentPageContext(Context context){

    }
}
