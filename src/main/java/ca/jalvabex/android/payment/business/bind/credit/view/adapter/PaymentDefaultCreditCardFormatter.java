/*
 * Card formatter for the fallback rules. It uses the given description for checks and formatting,
 * but always reports the DEFAULT type and an empty image; PaymentBankCardRegexFormatter compares
 * against that type to pick these rules.
 */
package ca.jalvabex.android.payment.business.bind.credit.view.adapter;

import ca.jalvabex.android.payment.model.response.bind.PaymentSupportCreditCard;

/**
 * Describe: 默认信用卡格式规则
 */
public class PaymentDefaultCreditCardFormatter extends PaymentCreditCardFormatter {

    public static final String DefaultCreditCardType = "DEFAULT";

    public PaymentDefaultCreditCardFormatter(PaymentSupportCreditCard defaultPaymentCreditCard) {
        super(defaultPaymentCreditCard);
    }

    @Override
    public String getCreditCardType() {
        return DefaultCreditCardType;
    }

    @Override
    public String getCardImg() {
        return "";
    }

}
