package ca.jalvabex.android.payment.model.response.auth;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

/**
 * The card a bank-card form item is about: its encrypted full number and its last four digits.
 */
public class PaymentFormCardInfo extends PaymentBaseEntity {

    private String cardNoFull;
    private String last4;

    public String getCardNoFull() {
        return cardNoFull;
    }

    public String getLast4() {
        return last4;
    }
}
