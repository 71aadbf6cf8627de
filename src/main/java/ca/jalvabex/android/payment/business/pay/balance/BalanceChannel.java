/*
 * Common base for balance channels; it adds nothing to AbsPayChannel.
 */
package ca.jalvabex.android.payment.business.pay.balance;

import ca.jalvabex.android.payment.business.pay.AbsPayChannel;

public abstract class BalanceChannel<T> extends AbsPayChannel<T> {
}
