/*
 * Card network description kept in private fields behind plain getters and setters: network name,
 * a card number regex, display format and separator, length limits for number and CVC, a CVC
 * regex, two image strings and a list of PaymentCreditCardNumRule entries. It has the same ten
 * field names and types as PaymentSupportCreditCard, which exposes them as public fields instead,
 * so a value can move between the two field by field.
 */
package ca.jalvabex.android.payment.model.response.auth;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;
import ca.jalvabex.android.payment.model.response.bind.PaymentCreditCardNumRule;

import java.util.List;

/**
 * Credit card full info.
 */
public class PaymentCreditCardFull extends PaymentBaseEntity {
    /**
     * 卡网络
     */
    private String cardType;
    /**
     * 卡规则
     */
    private String regex;
    /**
     * 卡号格式化
     */
    private String format;
    /**
     * 卡长度
     */
    private int numberLimit;
    /**
     * CVC 长度
     */
    private int cvcLimit;
    /**
     * CVC 正则
     */
    private String cvcRegex;
    /**
     * 卡网络的图片
     */
    private String cardImg;
    /**
     * 正确输入卡号后的展示logo
     */
    private String rightImg;
    /**
     * 卡输入的分隔符
     */
    private String separator;
    /**
     * 可用的卡号的规则
     */
    private List<PaymentCreditCardNumRule> rules;

    // Accessor ------------------------------------------------------------------------------------
    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * numberLimit and cvcLimit are primitive ints, so an object whose setters were never called
     * reports 0 rather than a missing value, and code comparing an input length against them sees
     * 0 for unset data.
     */
    public int getNumberLimit() {
        return numberLimit;
    }

    public void setNumberLimit(int numberLimit) {
        this.numberLimit = numberLimit;
    }

    public int getCvcLimit() {
        return cvcLimit;
    }

    public void setCvcLimit(int cvcLimit) {
        this.cvcLimit = cvcLimit;
    }

    public String getCvcRegex() {
        return cvcRegex;
    }

    public void setCvcRegex(String cvcRegex) {
        this.cvcRegex = cvcRegex;
    }

    public String getCardImg() {
        return cardImg;
    }

    public void setCardImg(String cardImg) {
        this.cardImg = cardImg;
    }

    public String getRightImg() {
        return rightImg;
    }

    public void setRightImg(String rightImg) {
        this.rightImg = rightImg;
    }

    public String getSeparator() {
        return separator;
    }

    public void setSeparator(String separator) {
        this.separator = separator;
    }

    /**
     * Returns the stored list itself, not a copy, and null when it was never set.
     */
    public List<PaymentCreditCardNumRule> getRules() {
        return rules;
    }

    public void setRules(List<PaymentCreditCardNumRule> rules) {
        this.rules = rules;
    }
}
