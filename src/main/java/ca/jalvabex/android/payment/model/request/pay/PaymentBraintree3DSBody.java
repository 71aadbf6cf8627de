/*
 * Sends the result of a Braintree 3-D Secure check for one transaction: the order and Braintree
 * transaction numbers, the payment method nonce, device data and a nested ThreeD block of three
 * flags.
 */
package ca.jalvabex.android.payment.model.request.pay;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;
import ca.jalvabex.android.payment.net.base.usecase.PaymentBaseRequest;

public class PaymentBraintree3DSBody extends PaymentBaseRequest {

    public String txnNo;
    public String btTxnNo;
    public String paymentMethodNonce;
    public ThreeD threeD;
    public String deviceData;


    /**
     * All three flags default to false if the block is created but not filled.
     */
    public static class ThreeD extends PaymentBaseEntity {
        public boolean threeDSecure;
        public boolean liabilityShiftPossible;
        public boolean liabilityShifted;
    }


}
