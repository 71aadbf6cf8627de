/*
 * Mutable holder for an order number and a client metadata string, returned by
 * IPaymentContext.getContextParameter. Both fields stay null until their setters are called.
 */
package ca.jalvabex.android.payment.api.bean;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

public class PaymentContextParameter extends PaymentBaseEntity {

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
