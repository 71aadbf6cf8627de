/*
 * Holds a list of PaymentAVSFormItem entries in the public itemList field, which is null until
 * assigned.
 */
package ca.jalvabex.android.payment.model.response.auth;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

import java.util.List;

/**
 * avs item list.
 */
public class PaymentAVSFormList extends PaymentBaseEntity {
    public List<PaymentAVSFormItem> itemList;
}
