package ca.jalvabex.android.payment.api.bean;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

/**
 * The discount that comes with a payment method list or a selected method: its label, icon and
 * the label's text and background colours.
 */
public class PaymentDiscountInfo extends PaymentBaseEntity {
    private String label;
    private String icons;
    private String labelColor;
    private String labelBgColor;

    public String getLabel() {
        return label;
    }

    public String getIcons() {
        return icons;
    }

    public String getLabelColor() {
        return labelColor;
    }

    public String getLabelBgColor() {
        return labelBgColor;
    }
}
