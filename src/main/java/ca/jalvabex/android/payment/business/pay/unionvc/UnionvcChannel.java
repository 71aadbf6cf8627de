package ca.jalvabex.android.payment.business.pay.unionvc;

import ca.jalvabex.android.payment.business.pay.AbsPayChannel;

/**
 * unionvc通道
 */
public abstract class UnionvcChannel<T> extends AbsPayChannel<T> {
}
