package ca.jalvabex.android.payment.business.pay.dp;

import ca.jalvabex.android.payment.business.pay.AbsPayChannel;

/**
 * @Describe DP
 */
public abstract class DPChannel<T> extends AbsPayChannel<T> {

}
