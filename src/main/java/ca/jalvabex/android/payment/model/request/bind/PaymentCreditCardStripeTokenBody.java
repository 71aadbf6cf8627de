/*
 * Stripe token binding payload: two card ciphertexts, a request id, a string config id and a
 * client nonce.
 */
package ca.jalvabex.android.payment.model.request.bind;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

public class PaymentCreditCardStripeTokenBody extends PaymentBaseEntity {

    // 叠卡加密相关
    public String cardCiphertext;
    public String scannedCardCiphertext;
    public String requestId;


    public String configId;
    public String nonceFromClient;
}
