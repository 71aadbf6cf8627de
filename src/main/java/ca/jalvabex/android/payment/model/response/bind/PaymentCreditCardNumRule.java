package ca.jalvabex.android.payment.model.response.bind;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

/**
 * 可用的卡号的规则：
 */
public class PaymentCreditCardNumRule extends PaymentBaseEntity {
    /**
     * 卡号长度
     */
    public int length;
    /**
     * 卡号正则
     */
    public String regex;
    /**
     * 卡号规则的替换规则。
     */
    public String replacement;
}
