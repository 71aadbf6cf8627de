/*
 * Fetches the full list of stops and wraps them in a GetStopsResponse. The reply is read as a
 * JSON:API collection with Stop, Address and Route registered, then copied into a new ArrayList
 * for the response.
 */
package com.talmetec.talmetec.api.request.lunch;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.response.lunch.GetStopsResponse;
import com.talmetec.talmetec.model.lunch.Route;
import com.talmetec.talmetec.model.lunch.Stop;
import com.talmetec.talmetec.model.user.Address;
import com.talmetec.talmetec.util.AppUtils;
import com.github.jasminb.jsonapi.JSONAPIDocument;

import java.util.ArrayList;
import java.util.List;

public class GetStopsRequest extends ApiRequest<GetStopsResponse> {

    public GetStopsRequest(final Response.Listener<GetStopsResponse> listener,
                           Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getStopsUrl(),
                GetStopsResponse.class, listener, errorListener);
    }

    @Override
    protected Response<GetStopsResponse> getResponse(NetworkResponse response) {
        try {
            String json = getStringResponse(response);
            JSONAPIDocument<List<Stop>> document = AppUtils.createJsonApiConverterIgnoringMaps(Stop.class, Address.class, Route.class)
                    .readDocumentCollection(json.getBytes(), Stop.class);
            // There is no empty-list fallback here. If the document has no data, the ArrayList
            // copy on the next line throws, and the catch reports it as a VolleyError.
            List<Stop> stops = document.get();
            GetStopsResponse getStopsResponse = new GetStopsResponse(new ArrayList<>(stops));

            return Response.success(getStopsResponse, com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any exception, including that one, reaches the error listener wrapped in a
            // VolleyError.
            return Response.error(new VolleyError(e));
        }
    }
}
