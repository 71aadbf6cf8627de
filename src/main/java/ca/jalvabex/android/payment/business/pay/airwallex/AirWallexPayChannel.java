/*
 * Common base for the Airwallex channels; it adds nothing to AbsPayChannel.
 */
package ca.jalvabex.android.payment.business.pay.airwallex;

import ca.jalvabex.android.payment.business.pay.AbsPayChannel;

public abstract class AirWallexPayChannel<T> extends AbsPayChannel<T> {
}
