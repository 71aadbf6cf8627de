/*
 * Fetches the app config with a GET to the config URL and reads the reply body into an AppConfig
 * with Jackson. Volley then gets either the parsed config, with a cache entry taken from the
 * response headers, or an error wrapping whatever the parse threw.
 */
package com.talmetec.talmetec.api.request.app;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.model.app.AppConfig;

/**
 * Loads the app config; its fields carry Jackson names, so Jackson reads it (unknown fields are skipped).
 */
public class GetConfigRequest extends ApiRequest<AppConfig> {

    public GetConfigRequest(Response.Listener<AppConfig> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getConfigUrl(), AppConfig.class, listener, errorListener);
    }

    @Override
    protected Response<AppConfig> getResponse(NetworkResponse response) {
        try {
            ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            AppConfig config = mapper.readValue(getStringResponse(response), AppConfig.class);
            return Response.success(config, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any exception, whether from reading the body or from Jackson (bad JSON, a type
            // mismatch), becomes a VolleyError, so the error listener is called instead of the
            // listener.
            return Response.error(new VolleyError(e));
        }
    }
}
