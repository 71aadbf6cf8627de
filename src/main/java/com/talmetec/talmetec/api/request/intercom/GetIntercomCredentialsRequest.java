/*
 * Fetches the Intercom credentials with a GET to a fixed URL and hands the parsed
 * IntercomCredential to the listener. The reply is read as a single JSON:API resource with only
 * IntercomCredential registered. Any parse failure becomes a VolleyError for the error listener.
 */
package com.talmetec.talmetec.api.request.intercom;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.model.intercom.IntercomCredential;
import com.talmetec.talmetec.util.AppUtils;
import com.github.jasminb.jsonapi.JSONAPIDocument;

public class GetIntercomCredentialsRequest extends ApiRequest<IntercomCredential> {
    public GetIntercomCredentialsRequest(Response.Listener<IntercomCredential> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getIntercomCredentials(), IntercomCredential.class, listener, errorListener);
    }

    @Override
    protected Response<IntercomCredential> getResponse(NetworkResponse response) {
        try {
            String json = getStringResponse(response);
            JSONAPIDocument<IntercomCredential> document = AppUtils.createJsonApiConverterIgnoringMaps(IntercomCredential.class)
                    .readDocument(json.getBytes(), IntercomCredential.class);
            // document.get() is the primary resource of the reply. The cache headers parsed from
            // the reply decide how Volley may cache it.
            return Response.success(document.get(), com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
