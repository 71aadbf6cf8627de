package ca.jalvabex.android.payment.business.bind.credit;

/**
 * Card input. The first group (secret, expiry, cvc and so on) is the encrypted form, usable
 * directly when present; getCardNo is the plain form.
 */
public interface IPaymentCreditCardParams {

    //start 密文，在有密文时可以直接使用
    String getCardSecretParams();
    int getExpiryYear();
    int getExpiryMonth();
    String getScanCarNo();
    String getCvc();
    String getPostalCode();
    //end 密文

    //start 明文
    String getCardNo();
    //end 明文

}
