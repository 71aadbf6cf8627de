/*
 * Holds six private String fields, each read and written only through its own getter and setter,
 * with no validation or defaults, so every getter returns null until its setter runs.
 * PaymentPreAuthAlertMsg extends it with two verification counters.
 */
package ca.jalvabex.android.payment.model.response.auth;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

public class PaymentAuthAlertMsg extends PaymentBaseEntity {

    private String title;

    private String msg;

    private String buttonCancel;

    private String buttonConfirm;

    private String cancelMsg;

    /**
     * tipMsg is the one field not also present on PaymentWechatFormInfo, which otherwise carries
     * the same five names as public fields.
     */
    private String tipMsg;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getButtonCancel() {
        return buttonCancel;
    }

    public void setButtonCancel(String buttonCancel) {
        this.buttonCancel = buttonCancel;
    }

    public String getButtonConfirm() {
        return buttonConfirm;
    }

    public void setButtonConfirm(String buttonConfirm) {
        this.buttonConfirm = buttonConfirm;
    }

    public String getCancelMsg() {
        return cancelMsg;
    }

    public void setCancelMsg(String cancelMsg) {
        this.cancelMsg = cancelMsg;
    }

    public String getTipMsg() {
        return tipMsg;
    }

    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }
}
