package ca.jalvabex.android.payment.model.response.bind;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

import java.util.List;

/**
 * 用于显示的Credit Card.
 */
public class PaymentSupportCreditCard extends PaymentBaseEntity {
    /**
     * 卡网络.
     */
    public String cardType;
    /**
     * 卡规则.
     */
    public String regex;
    /**
     * 卡号格式化.
     */
    public String format;
    /**
     * 卡长度.
     */
    public int numberLimit;
    /**
     * CVC 长度.
     */
    public int cvcLimit;
    /**
     * CVC 正则.
     */
    public String cvcRegex;
    /**
     * 卡网络的图片.
     */
    public String cardImg;
    /**
     * 正确输入卡号后的展示logo.
     */
    public String rightImg;
    /**
     * 卡输入的分隔符.
     */
    public String separator;
    /**
     * 可用的卡号的规则.
     */
    public List<PaymentCreditCardNumRule> rules;
}
