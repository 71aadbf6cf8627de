package com.talmetec.talmetec.model.delivery;

/**
 * A menu's minimum order for delivery (the amount, as the server writes amounts), below which the checkout shows its
 * minimum notice.
 */
public class DeliveryMinimum {
    private String minimum;

    public String getMinimum() {
        return minimum;
    }
}
