/*
 * Result of an Adyen payment: a paid flag, a data string and a message.
 */
package ca.jalvabex.android.payment.model.response.pay;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

public class PaymentAdyenPaymentResult extends PaymentBaseEntity {
    public boolean isPaid;
    public String data;
    public String message;
}
