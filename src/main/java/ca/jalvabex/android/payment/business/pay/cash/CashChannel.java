/*
 * Empty base that groups cash channels under AbsPayChannel and adds no behaviour.
 */
package ca.jalvabex.android.payment.business.pay.cash;

import ca.jalvabex.android.payment.business.pay.AbsPayChannel;

public abstract class CashChannel<T> extends AbsPayChannel<T> {

}
