/*
 * The server's reply to a card pre-authorization submit. authorizeId is a public field rather than
 * a getter. status is a primitive int, so a reply without it reads as 0.
 */
package ca.jalvabex.android.payment.model.response.auth;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

/**
 * 预授权提交结果: status 0 is success; otherwise alertMsg says why.
 */
public class PaymentPreAuthCardSubmitBean extends PaymentBaseEntity {
    /**
     * 预授权id
     */
    public String authorizeId;
    private int status;
    private PaymentPreAuthAlertMsg alertMsg;

    public int getStatus() {
        return status;
    }

    public PaymentPreAuthAlertMsg getAlertMsg() {
        return alertMsg;
    }
}
