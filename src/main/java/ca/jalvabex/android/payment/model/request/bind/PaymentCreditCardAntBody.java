/*
 * Binding request naming a card-vaulting result by its config id and vaulting request id. The only
 * constructor requires both values, and setters can change them afterwards.
 */
package ca.jalvabex.android.payment.model.request.bind;

import ca.jalvabex.android.payment.net.base.usecase.PaymentBaseRequest;

public class PaymentCreditCardAntBody extends PaymentBaseRequest {

    private String vaultingRequestId;

    public String getVaultingRequestId() {
        return vaultingRequestId;
    }

    public void setVaultingRequestId(String vaultingRequestId) {
        this.vaultingRequestId = vaultingRequestId;
    }

    public int getConfigId() {
        return configId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    private int configId;

    /**
     * This is the sole constructor, so every instance starts with both values; a configId of 0 is
     * stored without any check.
     */
    public PaymentCreditCardAntBody(int configId, String vaultingRequestId) {
        this.configId = configId;
        this.vaultingRequestId = vaultingRequestId;
    }


}
