package ca.jalvabex.android.payment.business.pay.citcon;

import ca.jalvabex.android.payment.business.pay.AbsPayChannel;

/**
 * @Describe citcon
 */
public abstract class CitconChannel<T> extends AbsPayChannel<T> {

}
