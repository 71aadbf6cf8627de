/*
 * Common base for Boost channels; it adds nothing to AbsPayChannel.
 */
package ca.jalvabex.android.payment.business.pay.boost;

import ca.jalvabex.android.payment.business.pay.AbsPayChannel;

public abstract class BoostChannel<T> extends AbsPayChannel<T> {
}
