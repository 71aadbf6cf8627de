/*
 * Holds a client identifier, a client token string and an expiredAt long for Braintree.
 */
package ca.jalvabex.android.payment.model.response.bind;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

/**
 * braintree bind.
 */
public class PaymentBraintreeClientToken extends PaymentBaseEntity {
    /**
     * 自定义.
     */
    public String clientIdentifier;
    public String clientToken;
    /**
     * token 过期时间.
     */
    public long expiredAt;
}
