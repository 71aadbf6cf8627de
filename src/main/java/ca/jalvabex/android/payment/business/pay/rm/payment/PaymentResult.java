/*
 * Reports a payment's outcome through callbacks for success, which carries a Transaction, failure,
 * which carries an Error, or cancellation, which carries no data.
 */
package ca.jalvabex.android.payment.business.pay.rm.payment;

import ca.jalvabex.android.payment.business.pay.rm.payment.model.Error;
import ca.jalvabex.android.payment.business.pay.rm.payment.model.Transaction;

public interface PaymentResult {

    void onPaymentSuccess(Transaction transaction);

    void onPaymentFailed(Error error);

    void onPaymentCancelled();

}
