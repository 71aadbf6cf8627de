package ca.jalvabex.android.payment.api.bean;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

/**
 * The discount that comes with a payment method list or a selected method.
 */
public class PaymentDiscountInfo extends PaymentBaseEntity {
}
