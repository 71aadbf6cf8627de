/*
 * Empty generic base that places TNG channels under AbsPayChannel.
 */
package ca.jalvabex.android.payment.business.pay.tng;

import ca.jalvabex.android.payment.business.pay.AbsPayChannel;

public abstract class TngChannel<T> extends AbsPayChannel<T> {
}
