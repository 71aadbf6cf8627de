/*
 * Flat holder for a saved payment method's type and its display text, filled by
 * TalmetecPaymentMethod.getDefaultCardValue. The Braintree pair gets the nonce's type label and
 * description. The Stripe pair gets the card brand's display name and last four digits. Fields for
 * a provider that is absent stay null, so readers must expect nulls.
 */
package com.talmetec.talmetec.model.payment;

public class DefaultCard {
    /**
     * Payment type: PaymentMethodTypeCreditAndDebitCard, PaymentMethodTypeAlipay, PaymentMethodTypeVenmo, PaymentMethodTypeWechatPay
     */
    private PaymentType type;

    /**
     * Null unless the source method carried a Braintree nonce; holds that nonce's type label.
     */
    private String braintreePaymentMethodType; //type
    private String braintreePaymentDescription;
    /**
     * Holds the brand's display name rather than its code; null when there is no Stripe card.
     */
    private String stripeCardBrand; // brand
    private String stripeLast4;

    public PaymentType getType() {
        return type;
    }

    public void setType(PaymentType type) {
        this.type = type;
    }

    public String getBraintreePaymentMethodType() {
        return braintreePaymentMethodType;
    }

    public void setBraintreePaymentMethodType(String braintreePaymentMethodType) {
        this.braintreePaymentMethodType = braintreePaymentMethodType;
    }

    public String getBraintreePaymentDescription() {
        return braintreePaymentDescription;
    }

    public void setBraintreePaymentDescription(String braintreePaymentDescription) {
        this.braintreePaymentDescription = braintreePaymentDescription;
    }

    public String getStripeCardBrand() {
        return stripeCardBrand;
    }

    public void setStripeCardBrand(String stripeCardBrand) {
        this.stripeCardBrand = stripeCardBrand;
    }

    public String getStripeLast4() {
        return stripeLast4;
    }

    public void setStripeLast4(String stripeLast4) {
        this.stripeLast4 = stripeLast4;
    }
}
