/*
 * Base bind-card result; the Adyen, Braintree and Stripe results inherit its bizNo and cardId.
 */
package ca.jalvabex.android.payment.model.response.bind;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

public class PaymentBaseBindCardResult extends PaymentBaseEntity {
    /**
     * 绑卡流水号.
     */
    public String bizNo;
    /**
     * 卡id.
     */
    public String cardId;
}
