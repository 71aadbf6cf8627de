/*
 * Wraps a private list of PaymentCardVerifyBean entries; the getter returns the stored list
 * reference itself, so changes made through it affect this object.
 */
package ca.jalvabex.android.payment.model.response.auth;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

import java.util.List;

public class PaymentCardPreAuthBean extends PaymentBaseEntity {
    private List<PaymentCardVerifyBean> verificationList;

    public List<PaymentCardVerifyBean> getVerificationList() {
        return verificationList;
    }

    public void setVerificationList(List<PaymentCardVerifyBean> verificationList) {
        this.verificationList = verificationList;
    }
}
