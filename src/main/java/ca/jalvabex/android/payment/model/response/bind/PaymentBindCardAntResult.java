package ca.jalvabex.android.payment.model.response.bind;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

/**
 * Result of binding a card through Ant (Alipay+).
 */
public class PaymentBindCardAntResult extends PaymentBaseEntity {
}
