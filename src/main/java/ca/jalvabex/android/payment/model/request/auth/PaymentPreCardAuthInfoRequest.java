package ca.jalvabex.android.payment.model.request.auth;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

/**
 * 预授权卡信息: the order, the card and its cvv, and where the user was when submitting them.
 */
public class PaymentPreCardAuthInfoRequest extends PaymentBaseEntity {

    private String txnNo;
    private String cardNo;
    private String cvv;
    private Double locationLat;
    private Double locationLng;

    public PaymentPreCardAuthInfoRequest(String txnNo, String cardNo, String cvv) {
        this.txnNo = txnNo;
        this.cardNo = cardNo;
        this.cvv = cvv;
    }

    public void setLocationLat(double locationLat) {
        this.locationLat = locationLat;
    }

    public void setLocationLng(double locationLng) {
        this.locationLng = locationLng;
    }
}
