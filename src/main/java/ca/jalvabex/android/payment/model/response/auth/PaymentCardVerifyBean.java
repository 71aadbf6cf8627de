package ca.jalvabex.android.payment.model.response.auth;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

/**
 * 卡认证方式: its icon, title and description, its type (PRE_AUTH_CHARGE_SOURCE, PHOTO_SOURCE ...)
 * and the JSON of the form it shows.
 */
public class PaymentCardVerifyBean extends PaymentBaseEntity {

    private String icon;
    private String title;
    private String description;
    private String verificationType;
    private String form;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getVerificationType() {
        return verificationType;
    }

    public String getForm() {
        return form;
    }
}
