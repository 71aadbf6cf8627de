/*
 * Fetches the list of service regions from one of two endpoints, chosen by a constructor flag, and
 * parses each endpoint's format. The V2 body is read as a JSON:API document collection of
 * ServiceRegion and wrapped in a new response object. The legacy body is mapped straight onto the
 * response class by Gson. Any parsing failure becomes a Volley error.
 */
package com.talmetec.talmetec.api.request.app;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.response.app.GetServiceRegionsResponse;
import com.talmetec.talmetec.model.app.ServiceRegion;
import com.talmetec.talmetec.util.AppUtils;
import com.talmetec.talmetec.util.GsonHelper;

import java.util.ArrayList;
import java.util.List;

public class GetServiceRegionsRequest extends ApiRequest<GetServiceRegionsResponse> {

    private Boolean isV2Endpoint = false;

    public GetServiceRegionsRequest(Boolean isV2Endpoint, Response.Listener<GetServiceRegionsResponse> listener, Response.ErrorListener errorListener) {
        // The flag is unboxed here to choose the URL before super stores it, so it must not be
        // null.
        super(Method.GET, isV2Endpoint ? UrlBuilder.getServiceRegionsV2Url() : UrlBuilder.getServiceRegionsUrl(), GetServiceRegionsResponse.class, listener, errorListener);
        this.isV2Endpoint = isV2Endpoint;
    }

    @Override
    protected Response<GetServiceRegionsResponse> getResponse(NetworkResponse response) {
        try {
            String json = "";
            GetServiceRegionsResponse getServiceRegionsResponse;
            if (isV2Endpoint) {
                json = getStringResponse(response);
                // get() returns the document's data, which is cast to a list of ServiceRegion.
                List<ServiceRegion> list = (List<ServiceRegion>) AppUtils.createJsonApiConverterIgnoringMaps(ServiceRegion.class).readDocumentCollection(json.getBytes(), ServiceRegion.class).get();
                getServiceRegionsResponse = new GetServiceRegionsResponse();
                // The cast succeeds only if the converter produced an ArrayList; otherwise the
                // ClassCastException is caught below and turned into an error response.
                getServiceRegionsResponse.setService_regions((ArrayList<ServiceRegion>) list);
            } else {
                json = getStringResponse(response);
                getServiceRegionsResponse = GsonHelper.getGson().fromJson(json, GetServiceRegionsResponse.class);
            }
            // The cache entry is built from the response headers.
            return Response.success(getServiceRegionsResponse, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any exception, whether from parsing, casting or a null body, is returned as a
            // VolleyError, which Volley then routes to deliverError.
            return Response.error(new VolleyError(e));
        }
    }
}
