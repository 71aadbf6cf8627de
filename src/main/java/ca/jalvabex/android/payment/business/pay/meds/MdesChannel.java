/*
 * Generic base for MDES channels; it adds nothing to AbsPayChannel.
 */
package ca.jalvabex.android.payment.business.pay.meds;

import ca.jalvabex.android.payment.business.pay.AbsPayChannel;

public abstract class MdesChannel<T> extends AbsPayChannel<T> {

}
