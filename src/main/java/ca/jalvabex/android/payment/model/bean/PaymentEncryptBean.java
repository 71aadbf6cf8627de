package ca.jalvabex.android.payment.model.bean;

/**
 * The card number as it is RSA-encrypted: serialized to JSON first.
 */
public class PaymentEncryptBean {

    private String cardNo;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
