/*
 * Submits a promo code with a POST whose URL carries the code. The reply is read as a JSON:API
 * document, and its primary resource becomes the PromoCode delivered to the listener.
 */
package com.talmetec.talmetec.api.request.benefit;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.model.benefit.PromoCode;
import com.talmetec.talmetec.util.AppUtils;
import com.github.jasminb.jsonapi.JSONAPIDocument;

public class PostPromoCodeRequest extends ApiRequest<PromoCode> {

    public PostPromoCodeRequest(String code, Response.Listener<PromoCode> listener, Response.ErrorListener errorListener) {
        super(Method.POST, UrlBuilder.getPromoCodeUrl(code), PromoCode.class, listener, errorListener);
    }

    @Override
    protected Response<PromoCode> getResponse(NetworkResponse response) {
        try {
            String json = getStringResponse(response);
            // The converter is built with PromoCode as its only registered class. A reply it
            // cannot map throws, and the catch turns that into a VolleyError for the error
            // listener.
            JSONAPIDocument<PromoCode> document = AppUtils.createJsonApiConverterIgnoringMaps(PromoCode.class)
                    .readDocument(json.getBytes(), PromoCode.class);
            return Response.success(document.get(), com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
