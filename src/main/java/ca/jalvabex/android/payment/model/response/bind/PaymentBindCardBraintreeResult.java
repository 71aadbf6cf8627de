/*
 * Adds only a success flag to the inherited bizNo and cardId.
 */
package ca.jalvabex.android.payment.model.response.bind;

/**
 * 钱包绑卡.
 */
public class PaymentBindCardBraintreeResult extends PaymentBaseBindCardResult {
    public boolean success;
}
