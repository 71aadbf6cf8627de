package com.ca.jalvabex.customer.app.payment.helper.bean;

import java.io.Serializable;

/**
 * The selected payment method as shown on the order pages: its bizNo, display name and icon.
 */
public class PayItemBean implements Serializable {
    private final String bizNo;
    private final String payTypeName;
    private String iconUrl;

    public PayItemBean(String bizNo, String payTypeName) {
        this.bizNo = bizNo;
        this.payTypeName = payTypeName;
    }

    public String getBizNo() {
        return bizNo;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
