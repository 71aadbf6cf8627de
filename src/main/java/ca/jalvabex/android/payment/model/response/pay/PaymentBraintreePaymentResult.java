/*
 * Result of a Braintree payment: whether it was paid, plus a message.
 */
package ca.jalvabex.android.payment.model.response.pay;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

public class PaymentBraintreePaymentResult extends PaymentBaseEntity {
    public boolean isPaid;
    public String message;
}
