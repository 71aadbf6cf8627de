package ca.jalvabex.android.payment.business.pay.grab;

import ca.jalvabex.android.payment.business.pay.AbsPayChannel;

/**
 * @description Grab 抽象类
 */
public abstract class GrabChannel<T> extends AbsPayChannel<T> {
}
