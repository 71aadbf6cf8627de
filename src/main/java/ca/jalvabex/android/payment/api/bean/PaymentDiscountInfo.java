package ca.jalvabex.android.payment.api.bean;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

import java.util.List;

/**
 * The discount that comes with a payment method list or a selected method: its label, icons and
 * the label's text and background colours.
 */
public class PaymentDiscountInfo extends PaymentBaseEntity {
    private String label;
    private List<String> icons;
    private String labelColor;
    private String labelBgColor;

    public String getLabel() {
        return label;
    }

    public List<String> getIcons() {
        return icons;
    }

    public String getLabelColor() {
        return labelColor;
    }

    public String getLabelBgColor() {
        return labelBgColor;
    }
}
