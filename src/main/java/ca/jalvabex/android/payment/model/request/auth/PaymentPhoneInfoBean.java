/*
 * Groups a mobile number with its country name and country code as public fields.
 */
package ca.jalvabex.android.payment.model.request.auth;

public class PaymentPhoneInfoBean {

    public String mobileCountryName;
    public String mobileCountryCode;
    public String mobile;
}
