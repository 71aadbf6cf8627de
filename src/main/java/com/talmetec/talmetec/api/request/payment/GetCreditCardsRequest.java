/*
 * Fetches the user's saved credit cards with a GET to the UrlBuilder URL and wraps them in a
 * GetCreditCardsResponse. The body is read as a plain JSON array and mapped to CreditCard objects
 * with the shared Gson instance, not with the JSON:API converter that other requests use.
 */
package com.talmetec.talmetec.api.request.payment;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.response.payment.GetCreditCardsResponse;
import com.talmetec.talmetec.model.payment.CreditCard;
import com.talmetec.talmetec.util.GsonHelper;

public class GetCreditCardsRequest extends ApiRequest<GetCreditCardsResponse> {

    public GetCreditCardsRequest(Response.Listener<GetCreditCardsResponse> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getCreditCardsUrl(), GetCreditCardsResponse.class, listener, errorListener);
    }

    @Override
    protected Response<GetCreditCardsResponse> getResponse(NetworkResponse response) {
        try {
            String responseStr = getStringResponse(response);
            // Any exception while reading or mapping is caught below and handed to the error
            // listener as a VolleyError wrapping the cause, for example when the body is an object
            // rather than an array.
            CreditCard[] creditCards = GsonHelper.getGson().fromJson(responseStr, CreditCard[].class);

            GetCreditCardsResponse credits = new GetCreditCardsResponse(creditCards);
            return Response.success(credits, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
