package ca.jalvabex.android.payment.api.paymentcontext;

import ca.jalvabex.android.payment.api.bean.PaymentMethodResult;

/**
 * 数据回调
 */
public interface IPaymentDataCallBack {

    /**
     * 成功回调
     */
    void onDataCallBack(PaymentMethodResult result);

    /**
     * 错误回调
     */
    void onError(int code, String msg);
}
