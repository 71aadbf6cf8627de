/*
 * Request to send an authentication code to a phone, carrying a source tag plus the mobile number,
 * its country name and its area code. The fields are private and there is no constructor taking
 * values, so a new instance starts with every field null until its setter is called.
 */
package ca.jalvabex.android.payment.model.request.auth;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

public class PaymentSendAuthCodeRequest extends PaymentBaseEntity {

    /**
     * Origin tag for the request; it stays null unless setSource is called, independent of the
     * phone fields.
     */
    private String source;

    private String mobile; //手机号

    private String mobileCountryName; //国家名字

    private String mobileCountryCode; // 手机号归属区号

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobileCountryName() {
        return mobileCountryName;
    }

    public void setMobileCountryName(String mobileCountryName) {
        this.mobileCountryName = mobileCountryName;
    }

    public String getMobileCountryCode() {
        return mobileCountryCode;
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        this.mobileCountryCode = mobileCountryCode;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

}
