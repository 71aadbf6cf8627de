/*
 * Holds one PaymentCardCondition for the whole process, reached through getInstance; the holder
 * class creates the instance lazily and thread-safely on first access. Setting replaces the value,
 * clearing sets it to null, and get returns null until something is set; CreditCardChannel.init
 * clears it at the start of each bind.
 */
package ca.jalvabex.android.payment.business.bind.credit;

import ca.jalvabex.android.payment.model.response.bind.PaymentCardCondition;

public class PaymentCreditCardConfigCacheUtil {
    private PaymentCreditCardConfigCacheUtil() {
    }

    private static class Singleton {
        private static final PaymentCreditCardConfigCacheUtil INSTANCE = new PaymentCreditCardConfigCacheUtil();
    }

    public static PaymentCreditCardConfigCacheUtil getInstance() {
        return Singleton.INSTANCE;
    }

    private PaymentCardCondition paymentCardCondition;

    public void setPaymentCardCondition(PaymentCardCondition paymentCardCondition) {
        this.paymentCardCondition = paymentCardCondition;
    }

    public PaymentCardCondition getPaymentCardCondition() {
        return paymentCardCondition;
    }

    public void clearPaymentCardCondition() {
        this.paymentCardCondition = null;
    }
}
