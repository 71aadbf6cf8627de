/*
 * Payment metadata extended with a card id, trace id, client secret and fee id. The base fields go
 * unchanged to the superclass constructor. The two constructors differ only in whether the secret
 * and fee id are set; the shorter one leaves both null.
 */
package ca.jalvabex.android.payment.model.bean;

public class PaymentMetadataExtension extends PaymentMetadata {

    /**
     * These four fields can change after construction through the setters below, and no value is
     * checked.
     */
    private String cardId;
    private String traceId;
    /**
     * 客户端密钥
     */
    private String clientSecret;
    private String feeId;

    public PaymentMetadataExtension(String payment, String merchantId, String merchantName, String item,
                                    String currency, String amount, String apiClientId, boolean installment,
                                    String cardId, String traceId) {
        super(payment, merchantId, merchantName, item, currency, amount, apiClientId, installment);
        this.cardId = cardId;
        this.traceId = traceId;
    }

    public PaymentMetadataExtension(String payment, String merchantId, String merchantName, String item,
                                    String currency, String amount, String apiClientId, boolean installment,
                                    String cardId, String traceId, final String clientSecret, final String feeId) {
        super(payment, merchantId, merchantName, item, currency, amount, apiClientId, installment);
        this.cardId = cardId;
        this.traceId = traceId;
        this.clientSecret = clientSecret;
        this.feeId = feeId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getTraceId() {
        return traceId;
    }

    /**
     * The parameter is named token, but it sets traceId.
     */
    public void setTraceId(String token) {
        this.traceId = token;
    }

    /**
     * The accessor pair is named getSecret and setSecret, while the field is clientSecret.
     */
    public String getSecret() {
        return clientSecret;
    }

    public void setSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getFeeId() {
        return feeId;
    }

    public void setFeeId(String feeId) {
        this.feeId = feeId;
    }

    @Override
    public String toString() {
        // Lists only the four fields declared here and none of the superclass's. Each value is
        // printed as is, and null prints as the text null.
        return "PaymentMetadataExtension{" +
                "cardId='" + cardId + '\'' +
                ", traceId='" + traceId + '\'' +
                ", clientSecret='" + clientSecret + '\'' +
                ", feeId='" + feeId + '\'' +
                '}';
    }
}
