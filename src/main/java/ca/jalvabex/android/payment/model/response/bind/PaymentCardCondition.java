/*
 * Bind-card setup data: provider fields, tip strings, a default card plus the supported card list,
 * selectable countries, a rulesV2 object and a request id. cardInfo is a boolean, not card data.
 */
package ca.jalvabex.android.payment.model.response.bind;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

import java.util.List;

/**
 * 绑卡.
 */
public class PaymentCardCondition extends PaymentBaseEntity {
    public String providerData;
    public String supportCreditCardTip;
    public boolean cardInfo;
    public PaymentSupportCreditCard defaultCreditCard;
    public List<PaymentSupportCreditCard> supportCreditCard;
    public String abGroup;
    public String bindCardTip;
    public String provider;
    public List<PaymentCountry> countries;
    public PaymentBindCardRulesV2 rulesV2;
    public String requestId;
}
