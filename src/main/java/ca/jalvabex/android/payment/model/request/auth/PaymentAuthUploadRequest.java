/*
 * Request for uploading a card authorization. It holds a card number and its prefix, an authorize
 * id, a transaction number, a location pair and nested risk-authentication data, each read and
 * written through getters and setters. The no-argument constructor leaves every field null, and
 * the two-argument constructor fills only the two card fields.
 */
package ca.jalvabex.android.payment.model.request.auth;

import ca.jalvabex.android.payment.net.base.usecase.PaymentBaseRequest;

public class PaymentAuthUploadRequest extends PaymentBaseRequest {

    public String getAuthorizeId() {
        return authorizeId;
    }

    public void setAuthorizeId(String authorizeId) {
        this.authorizeId = authorizeId;
    }


    public PaymentAuthUploadRequest() {
    }

    /**
     * The argument order is full number first and prefix second, while the body assigns the prefix
     * first; because both are strings, a swapped call site still compiles.
     */
    public PaymentAuthUploadRequest(String cardNo, String cardNoPre) {
        this.cardNoPre = cardNoPre;
        this.cardNo = cardNo;
    }

    private String cardNoPre;          // 卡号前六位
    private String cardNo;            //卡号
    private String authorizeId;
    private String txnNo;
    /**
     * Boxed Double, so a missing coordinate stays null instead of defaulting to 0.0.
     */
    private Double locationLng;
    private Double locationLat;

    private PaymentRiskAuthInfo riskAuthInfo;


    public String getTxnNo() {
        return txnNo;
    }

    public void setTxnNo(String txnNo) {
        this.txnNo = txnNo;
    }

    public Double getLocationLng() {
        return locationLng;
    }

    public void setLocationLng(Double locationLng) {
        this.locationLng = locationLng;
    }

    public Double getLocationLat() {
        return locationLat;
    }

    public void setLocationLat(Double locationLat) {
        this.locationLat = locationLat;
    }

    public PaymentRiskAuthInfo getRiskAuthInfo() {
        return riskAuthInfo;
    }

    public void setRiskAuthInfo(PaymentRiskAuthInfo riskAuthInfo) {
        this.riskAuthInfo = riskAuthInfo;
    }
}
