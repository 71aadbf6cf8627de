/*
 * Performs a token exchange by POSTing to the token-exchange URL and decoding the reply into an
 * AuthInfo document. It declares no getBody override, so the POST carries whatever body ApiRequest
 * provides.
 */
package com.talmetec.talmetec.api.request.user;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.model.user.AuthInfo;
import com.talmetec.talmetec.util.AppUtils;

public class TokenExchangeRequest extends ApiRequest<AuthInfo> {

    public TokenExchangeRequest(Response.Listener<AuthInfo> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, UrlBuilder.getTokenExchangeUrl(), AuthInfo.class, listener, errorListener);
    }

    /**
     * Reads the body with getStringResponse and decodes it with the IgnoringMaps converter for
     * AuthInfo. A null body, a parse error or a failed cast all end up as a VolleyError passed to
     * the error listener.
     */
    @Override
    protected Response<AuthInfo> getResponse(NetworkResponse networkResponse) {
        try {
            String payload = getStringResponse(networkResponse);
            AuthInfo info = (AuthInfo) AppUtils.createJsonApiConverterIgnoringMaps(AuthInfo.class).readDocument(payload.getBytes(), AuthInfo.class).get();
            return Response.success(info, HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
