/*
 * Applies one server-supplied card description, a PaymentSupportCreditCard, to typed card numbers
 * and CVCs. checkRegex tells whether the digits belong to this card type, checkFormat and
 * checkCardNumberRegex test them against the format pattern, and formatNum regroups them by
 * length-based rules. The checks remove the card's separator first, except checkCardNumberRegex
 * and checkCvcRegex. When the description is null the checks fall back to fixed answers, while the
 * getters read its fields directly.
 */
package ca.jalvabex.android.payment.business.bind.credit.view.adapter;

import android.text.TextUtils;

import ca.jalvabex.android.payment.model.response.bind.PaymentCreditCardNumRule;
import ca.jalvabex.android.payment.model.response.bind.PaymentSupportCreditCard;

import java.util.Optional;
import java.util.regex.Pattern;

/**
 * Describe: 信用卡格式规则
 */
public class PaymentCreditCardFormatter implements IPaymentCreditCardFormatter {

    PaymentSupportCreditCard paymentSupportCreditCard;

    public PaymentCreditCardFormatter(PaymentSupportCreditCard paymentSupportCreditCard) {
        this.paymentSupportCreditCard = paymentSupportCreditCard;
    }

    public boolean checkRegex(String cardNumber) {
        // With no description this returns false, so the card is never picked as a match.
        return Optional.ofNullable(paymentSupportCreditCard)
                .map(creditCard->Pattern.matches(this.paymentSupportCreditCard.regex, cardNumber.trim().replaceAll(paymentSupportCreditCard.separator, ""))).orElse(false);
    }


    /**
     * 格式化数字
     * @param cardNumber
     * @return
     */
    public String formatNum( String cardNumber){
        // Rules are tried in list order, and the first whose length is at least the input length
        // is applied once, so shorter rules should come first. With rules of length 4 and 8, the
        // second using (.{4})(.{0,4}) and $1 $2, the 6-digit "123456" skips the first rule and
        // becomes "1234 56". Input longer than every rule, or a missing rule list, comes back
        // unchanged.
        return Optional.ofNullable(paymentSupportCreditCard)
                .map(creditCard->creditCard.rules)
                .map(paymentCreditCardNumRules -> {
                    String cardNumberStr = cardNumber;
                    int length = cardNumberStr.length();
                    for (PaymentCreditCardNumRule rule : paymentCreditCardNumRules) {
                        if (length <= rule.length) {
                            cardNumberStr = cardNumberStr.replaceAll(rule.regex, rule.replacement);
                            break;
                        }
                    }
                    return cardNumberStr;
                })
                .orElse(cardNumber);
    }

    public boolean checkFormat(String data) {
        // Unlike checkRegex, a missing description accepts the input.
        return Optional.ofNullable(paymentSupportCreditCard)
                .map(creditCard->Pattern.matches(this.paymentSupportCreditCard.format, data.trim().replaceAll(paymentSupportCreditCard.separator, ""))).orElse(true);
    }

    @Override
    public String getCreditCardType() {
        return paymentSupportCreditCard.cardType;
    }

    @Override
    public String getCardImg() {
        return paymentSupportCreditCard.cardImg;
    }

    @Override
    public String getOriginCardNumber(String cardNumber) {
        return Optional.ofNullable(paymentSupportCreditCard)
                .map(creditCard->cardNumber.trim().replaceAll(paymentSupportCreditCard.separator, "")).orElse("");
    }


    @Override
    public boolean checkCardNumberRegex(String cardNumber) {
        // Matches the text as given, separators included, unlike checkFormat.
        return Optional.ofNullable(paymentSupportCreditCard)
                .map(creditCard->Pattern.matches(paymentSupportCreditCard.format, cardNumber))
                .orElse(true);
    }

    @Override
    public boolean checkCvcRegex(String data) {
        // A missing or empty cvcRegex makes every CVC fail.
        return Optional.ofNullable(paymentSupportCreditCard)
                .filter(creditCard->!TextUtils.isEmpty(creditCard.cvcRegex))
                .map(creditCard->Pattern.matches(paymentSupportCreditCard.cvcRegex, data))
                .orElse(false);

    }

    public PaymentSupportCreditCard getPaymentSupportCreditCard() {
        return paymentSupportCreditCard;
    }

    @Override
    public int getNumLimit() {
        return paymentSupportCreditCard.numberLimit;
    }

    @Override
    public int getCvcLimit() {
        return paymentSupportCreditCard.cvcLimit;
    }

}
