/*
 * Looks up the stop for a coordinate with a GET and returns the parsed Stop. The reply is read as
 * one JSON:API resource, with Address and Route registered beside Stop so that related resources
 * in the reply can be mapped. Any failure while reading becomes a VolleyError.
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
import com.talmetec.talmetec.model.user.Coordinate;
import com.talmetec.talmetec.util.AppUtils;
import com.github.jasminb.jsonapi.JSONAPIDocument;

public class GetNearStopRequest extends ApiRequest<Stop> {

    public GetNearStopRequest(Coordinate coordinate, Response.Listener<Stop> listener, Response.ErrorListener errorListener) {
        // UrlBuilder.getStop is overloaded. Passing a Coordinate picks the location-based form,
        // while GetStopRequest passes an id string.
        super(Method.GET, UrlBuilder.getStop(coordinate), Stop.class, listener, errorListener);
    }

    @Override
    protected Response<Stop> getResponse(NetworkResponse response) {
        try {
            String json = getStringResponse(response);
            JSONAPIDocument<Stop> document = AppUtils.createJsonApiConverterIgnoringMaps(Stop.class, Address.class, Route.class)
                    .readDocument(json.getBytes(), Stop.class);
            return Response.success(document.get(), com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
