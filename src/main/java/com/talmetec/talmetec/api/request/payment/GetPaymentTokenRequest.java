package com.talmetec.talmetec.api.request.payment;

import com.android.volley.Response;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.response.payment.GetPaymentTokenResponse;

/**
 * Asks the server for the payment credentials (Stripe keys, the ephemeral key for the given Stripe API version, the
 * client token); with no version the version parameter is left out.
 */
public class GetPaymentTokenRequest extends ApiRequest<GetPaymentTokenResponse> {

    public GetPaymentTokenRequest(String apiVersion, Response.Listener<GetPaymentTokenResponse> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getStripeTokenUrl(apiVersion), GetPaymentTokenResponse.class, listener, errorListener);
    }
}
