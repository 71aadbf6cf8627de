/*
 * Requests the payment-method list once a transaction exists. The transaction number, default
 * card, current payment methods, last added biz number and Google Pay support all come from the
 * constructor, and the location is set separately through setLocationParam.
 */
package ca.jalvabex.android.payment.model.request.pay;

import ca.jalvabex.android.payment.net.base.usecase.PaymentBaseRequest;

import java.util.List;

public class PaymentPostPayListBody extends PaymentBaseRequest {


    private String txnNo;
    private List<PaymentPayBody.PaymentMethod> paymentMethods;
    private String defaultCard;
    private String lastAddBizNo;

    private Double locationLng;

    private Double locationLat;

    private boolean supportGooglePay;

    public PaymentPostPayListBody(String txnNo, String defaultCard, List<PaymentPayBody.PaymentMethod> paymentMethods, String lastAddBizNo, boolean supportGooglePay) {
        this.txnNo = txnNo;
        this.defaultCard = defaultCard;
        this.paymentMethods = paymentMethods;
        this.lastAddBizNo = lastAddBizNo;
        this.supportGooglePay = supportGooglePay;
    }

    /**
     * Latitude comes first here, the reverse of the field declaration order; passing longitude
     * first would silently swap the coordinates.
     */
    public void setLocationParam(Double locationLat, Double locationLng) {
        this.locationLat = locationLat;
        this.locationLng = locationLng;
    }

}
