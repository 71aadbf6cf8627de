/*
 * Carries bizNo and cardId like PaymentBaseBindCardResult, but extends PaymentBaseEntity directly,
 * so it is not of that type.
 */
package ca.jalvabex.android.payment.model.response.bind;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

/**
 * stripe token 绑卡结果.
 */
public class PaymentBindCardStripeTokenResult extends PaymentBaseEntity {
    public String bizNo;
    public String cardId;
}
