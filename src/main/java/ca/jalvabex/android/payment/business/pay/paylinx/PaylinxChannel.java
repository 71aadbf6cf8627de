/*
 * Abstract base for Paylinx channels; it adds nothing to AbsPayChannel.
 */
package ca.jalvabex.android.payment.business.pay.paylinx;

import ca.jalvabex.android.payment.business.pay.AbsPayChannel;

public abstract class PaylinxChannel<T> extends AbsPayChannel<T> {
}
