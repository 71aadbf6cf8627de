/*
 * Base for card authentication forms: authType, cardPre and cardNo are protected, so the
 * subclasses PaymentCardVerifyFormBean and PaymentIDCardFormInfo can read them directly, while
 * other code goes through getters and setters that store and return values unchanged.
 */
package ca.jalvabex.android.payment.model.response.auth;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

/**
 * 验卡基础bean
 */
public class PaymentBaseCardAuthFormBean extends PaymentBaseEntity {
    /**
     * 认证类型
     */
    protected String authType;
    /**
     * 卡前缀
     */
    protected String cardPre;
    /**
     * 卡号
     */
    protected String cardNo;

    // Accessor ------------------------------------------------------------------------------------
    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardPre() {
        return cardPre;
    }

    public void setCardPre(String cardPre) {
        this.cardPre = cardPre;
    }
}
