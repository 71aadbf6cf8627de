package com.talmetec.talmetec.model.payment;

/**
 * The kinds of payment method the app offers: card, Alipay, Venmo, WeChat Pay.
 */
public enum PaymentType {
    PaymentMethodTypeCreditAndDebitCard,
    PaymentMethodTypeAlipay,
    PaymentMethodTypeVenmo,
    PaymentMethodTypeWechatPay
}
