package ca.jalvabex.android.payment.business.pay.iotpay;

import ca.jalvabex.android.payment.business.pay.AbsPayChannel;

/**
 * 所有海外支付的基类
 */
public abstract class IOTPayChannel<T> extends AbsPayChannel<T> {

}
