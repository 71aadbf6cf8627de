/*
 * Reports a failure from a card-binding channel. It names the bind type, config, country, provider
 * and request ids, with extra string pairs in ext, plus an error code and message. The
 * constructors set only the error fields, so configId stays 0 unless assigned.
 */
package ca.jalvabex.android.payment.model.request.bind;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

import java.util.Map;

public class PaymentBindChannelErrorBody extends PaymentBaseEntity {


    public String bindType;
    public int configId;
    public String countryId;
    public Map<String, String> ext;
    public String provider;
    public String requestId;
    public String vaultingRequestId;
    public String errorMessage;
    public String errorCode;

    public PaymentBindChannelErrorBody() {

    }


    public PaymentBindChannelErrorBody(String errorMessage) {
        this.errorMessage = errorMessage;
    }


    public PaymentBindChannelErrorBody(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
