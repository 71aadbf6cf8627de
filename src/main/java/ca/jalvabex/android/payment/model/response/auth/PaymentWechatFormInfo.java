/*
 * Holds five public strings with the same names that PaymentAuthAlertMsg keeps behind accessors.
 */
package ca.jalvabex.android.payment.model.response.auth;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

/**
 * Wechat info.
 */
public class PaymentWechatFormInfo extends PaymentBaseEntity {
    public String title;
    public String msg;
    public String buttonConfirm;
    public String buttonCancel;
    public String cancelMsg;
}
