package ca.jalvabex.android.payment.model.response.auth;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

/**
 * 认证信息上传结果: status 0 is success, 1 cancels the auth; otherwise alertMsg says why.
 */
public class PaymentAuthUploadResultBean extends PaymentBaseEntity {
    private int status;
    private PaymentAuthAlertMsg alertMsg;

    public int getStatus() {
        return status;
    }

    public PaymentAuthAlertMsg getAlertMsg() {
        return alertMsg;
    }
}
