/*
 * Holds address-verification input for a risk check: a string key-value form, a full address, and
 * latitude and longitude as text.
 */
package ca.jalvabex.android.payment.model.request.auth;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

import java.util.Map;

public class AVSAuthInfo extends PaymentBaseEntity {


    public Map<String, String> avsForm;
    public String fullAddress;

    public String latitude;
    public String longitude;
}
