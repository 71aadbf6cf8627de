/*
 * Groups three separately typed lists: already bound methods, wallet methods and bind options;
 * each stays null until assigned.
 */
package ca.jalvabex.android.payment.model.response.bind;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

import java.util.List;

/**
 * 支付方式列表
 */
public class PaymentBindMethodList extends PaymentBaseEntity {
    public List<PaymentBindPaymentMethod> paymentMethods;
    public List<PaymentWalletMethod> walletMethods;
    public List<PaymentBindMethod> bindMethods;
}
