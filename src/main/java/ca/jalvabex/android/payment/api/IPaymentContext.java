/*
 * Declares the contract for a payment-method session. It loads payment data for an order number
 * (bizNo), lets the user pick or switch a method through callbacks, caches the current choice, and
 * turns that choice into a PaymentRequest. Results come back through IPaymentDataCallBack and
 * IPaymentSelectCallBack, either passed to each call or registered once through
 * setPaymentMethodResultCallBack. clearPaymentMethod and removeObserver sit alongside these for
 * releasing what the session holds.
 */
package ca.jalvabex.android.payment.api;

import ca.jalvabex.android.payment.api.bean.PaymentContextParameter;
import ca.jalvabex.android.payment.api.bean.PaymentRequest;
import ca.jalvabex.android.payment.api.paymentcontext.IPaymentDataCallBack;
import ca.jalvabex.android.payment.api.paymentcontext.IPaymentSelectCallBack;
import ca.jalvabex.android.payment.model.response.pay.PaymentMethod;
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentHybridPayResultEntity;

public interface IPaymentContext {
    PaymentContextParameter getContextParameter();

    /**
     * Takes the currently selected and the bound payment ids together with the order number, and
     * reports the pick through the given select callback.
     */
    void launchPaymentMethodList(String selectPaymentId,String bindPaymentId,String bizNo,IPaymentSelectCallBack paymentSelectCallBack);

    /**
     * Looks up default payment data by city, amount and sign rather than by order number.
     */
    void getDefaultPaymentData(String cityId, String amount, String sign, boolean isRedirect,IPaymentDataCallBack dataCallBack);

    /**
     * Same as the three-argument overload but passes no callback; isForced is a flag the caller
     * sets for every load.
     */
    void loadPaymentData(String bizNo,boolean isForced);

    void loadPaymentData(String bizNo,boolean isForced,IPaymentDataCallBack dataCallBack);

    void setPaymentMethodResultCallBack(IPaymentDataCallBack dataCallBack,IPaymentSelectCallBack callBack);

    /**
     * Returns the method the context already holds and does not take a callback.
     */
    PaymentMethod getCachePaymentMethod();

    void selectPaymentMethod();

    /**
     * 选择支付方式
     * @param selectCallBack 每次支付切换后的回调
     */
    void selectPaymentMethod(IPaymentSelectCallBack selectCallBack);

    /***
     * <p>
     *     构建支付请求
     * </p>
     * @param bizNo : 订单号
     * @param extra : 其他业务信息
     * @return 构建好的支付请求
     * @throws IllegalArgumentException : 参数异常
     * @throws IllegalStateException : 错误
     */
    PaymentRequest buildPaymentRequest (String bizNo, String extra)throws IllegalArgumentException, IllegalStateException;

    /**
     * @param bizNo         订单号
     * @param paymentResult 选中的参数
     * @param isRedirect    确定按钮后是否跳转
     * @return 支付请求类 {@link PaymentRequest}
     */
    PaymentRequest buildPaymentRequest(String bizNo, PaymentHybridPayResultEntity paymentResult, boolean isRedirect, String extra) throws IllegalArgumentException, IllegalStateException;

    /**
     * Returns a plain boolean, so the caller can decide before building a request.
     */
    boolean checkPaymentMethod();

    void clearPaymentMethod();

    void removeObserver();

}
