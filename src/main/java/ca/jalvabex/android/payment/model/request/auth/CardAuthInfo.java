package ca.jalvabex.android.payment.model.request.auth;

/**
 * 银行卡认证信息: the card number, the phone it is bound to and the sms code sent there; it is
 * encrypted before upload.
 */
public class CardAuthInfo {

    private String cardNo;
    private String smsSource;
    private String phoneCountry;
    private String phoneNum;
    private String smsCode;

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setSmsSource(String smsSource) {
        this.smsSource = smsSource;
    }

    public void setPhoneCountry(String phoneCountry) {
        this.phoneCountry = phoneCountry;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
