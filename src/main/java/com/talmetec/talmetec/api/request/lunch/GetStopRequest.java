/*
 * Fetches one stop by its id and returns it as a Stop parsed from a single JSON:API resource.
 * Parsing matches GetNearStopRequest, with Stop, Address and Route registered, and only the URL
 * differs. Any failure reaches the error listener as a VolleyError.
 */
package com.talmetec.talmetec.api.request.lunch;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.model.lunch.Route;
import com.talmetec.talmetec.model.lunch.Stop;
import com.talmetec.talmetec.model.user.Address;
import com.talmetec.talmetec.util.AppUtils;
import com.github.jasminb.jsonapi.JSONAPIDocument;

public class GetStopRequest extends ApiRequest<Stop> {

    public GetStopRequest(String stopId, Response.Listener<Stop> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getStop(stopId), Stop.class, listener, errorListener);
    }

    @Override
    protected Response<Stop> getResponse(NetworkResponse response) {
        try {
            String json = getStringResponse(response);
            // A converter is built for each response, with the same three registered classes as
            // the other stop requests, so related addresses and routes map the same way.
            JSONAPIDocument<Stop> document = AppUtils.createJsonApiConverterIgnoringMaps(Stop.class, Address.class, Route.class)
                    .readDocument(json.getBytes(), Stop.class);
            return Response.success(document.get(), com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
