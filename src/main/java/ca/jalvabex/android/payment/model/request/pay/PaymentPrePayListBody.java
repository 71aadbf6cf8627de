/*
 * Requests the payment-method list before payment, keyed by a client secret key. The default card,
 * scene type, last selected card and biz numbers, and Google Pay support are set in the
 * constructor, and only the secret key and default card have accessors. The location is added
 * afterwards with setLocationParam and stays null otherwise.
 */
package ca.jalvabex.android.payment.model.request.pay;

import ca.jalvabex.android.payment.net.base.usecase.PaymentBaseRequest;

public class PaymentPrePayListBody extends PaymentBaseRequest {


    private String clientSecretKey;
    private String defaultCard;

    private String lastSelectedCardId;
    private Double locationLng;
    private Double locationLat;


    public String getClientSecretKey() {
        return clientSecretKey;
    }

    public void setClientSecretKey(String clientSecretKey) {
        this.clientSecretKey = clientSecretKey;
    }

    public String getDefaultCard() {
        return defaultCard;
    }

    public void setDefaultCard(String defaultCard) {
        this.defaultCard = defaultCard;
    }

    private String lastSelectedBizNo;
    private String sceneType;
    private boolean supportGooglePay;


    /**
     * The parameter order is cardId before bizNo, while the body assigns bizNo first; because both
     * are strings, a swapped call still compiles and stores the ids in the wrong fields.
     */
    public PaymentPrePayListBody(String clientSecretKey, String defaultCard, String sceneType, String lastSelectedCardId, String lastSelectedBizNo, boolean supportGooglePay) {
        this.clientSecretKey = clientSecretKey;
        this.defaultCard = defaultCard;
        this.sceneType = sceneType;
        this.lastSelectedBizNo = lastSelectedBizNo;
        this.lastSelectedCardId = lastSelectedCardId;
        this.supportGooglePay = supportGooglePay;
    }

    /**
     * Latitude is the first argument, matching PaymentPostPayListBody.setLocationParam.
     */
    public void setLocationParam(Double locationLat, Double locationLng) {
        this.locationLat = locationLat;
        this.locationLng = locationLng;
    }
}
