/*
 * Holds a list of PaymentElementFormItem entries in itemList, which is null until assigned.
 */
package ca.jalvabex.android.payment.model.response.auth;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

import java.util.List;

/*
 *
 *  表单列表.
 */
public class PaymentElementFormList extends PaymentBaseEntity {
    public List<PaymentElementFormItem> itemList;
}
