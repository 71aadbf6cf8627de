/*
 * Holds bizNo and clientMetadata strings, returned by IPaymentSelect.getPaymentParams and exposed
 * through PayHelper.getPaymentSDKParams.
 */
package com.ca.jalvabex.customer.app.payment.helper.bean;

public class PaymentSDKParams {
    private String bizNo;
    private String clientMetadata;

    public String getBizNo() {
        return bizNo;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public String getClientMetadata() {
        return clientMetadata;
    }

    public void setClientMetadata(String clientMetadata) {
        this.clientMetadata = clientMetadata;
    }
}
