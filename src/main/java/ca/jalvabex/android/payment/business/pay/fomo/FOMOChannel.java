package ca.jalvabex.android.payment.business.pay.fomo;

import ca.jalvabex.android.payment.business.pay.AbsPayChannel;

/**
 * @Describe FOMO支付
 */
public abstract class FOMOChannel<T> extends AbsPayChannel<T> {

}
