/*
 * Group-level settings shared by the payment methods of one group: title and id, main and
 * supplementary button texts, a button tip, and head pay info for the main and supplementary
 * paths. PaymentMethod reads each value through a delegating getter that falls back to "" or null
 * when this object is missing. Only getters exist; nothing here sets the fields.
 */
package ca.jalvabex.android.payment.model.response.pay;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

public class PaymentMethodConfig extends PaymentBaseEntity {
    private String groupTitle;
    private String groupId;
    private String buttonContent;
    private String buttonTip;
    private PaymentMethodList.PaymentPayHeadShowInfo payInfo;
    private String supplementaryButtonContent;
    private PaymentMethodList.PaymentPayHeadShowInfo supplementaryPayInfo;

    public String getGroupTitle() {
        return groupTitle;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getButtonContent() {
        return buttonContent;
    }

    public String getButtonTip() {
        return buttonTip;
    }

    public String getSupplementaryButtonContent() {
        return supplementaryButtonContent;
    }

    public PaymentMethodList.PaymentPayHeadShowInfo getPayInfo() {
        return payInfo;
    }

    public PaymentMethodList.PaymentPayHeadShowInfo getSupplementaryPayInfo() {
        return supplementaryPayInfo;
    }
}
