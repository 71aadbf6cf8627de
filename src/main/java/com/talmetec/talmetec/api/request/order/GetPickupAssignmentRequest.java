/*
 * Loads one order's pickup assignment as a single JSON:API document, with RestaurantAssignment
 * registered for related resources, and hands the primary resource to the listener; any parse
 * exception becomes a VolleyError.
 */
package com.talmetec.talmetec.api.request.order;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.model.order.PickupAssignment;
import com.talmetec.talmetec.model.order.RestaurantAssignment;
import com.talmetec.talmetec.util.AppUtils;
import com.github.jasminb.jsonapi.JSONAPIDocument;

public class GetPickupAssignmentRequest extends ApiRequest<PickupAssignment> {
    public GetPickupAssignmentRequest(String orderId, Response.Listener<PickupAssignment> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getPickupAssignmentUrl(orderId), PickupAssignment.class, listener, errorListener);
        // Two retries after the first try, starting at 2500 ms. Volley grows the timeout by itself
        // times the multiplier on each retry, so with 1.0 the attempts wait 2500, 5000 and 10000
        // ms.
        setRetryPolicy(new DefaultRetryPolicy(2500, 2, 1.0F));
    }

    @Override
    protected Response<PickupAssignment> getResponse(NetworkResponse response) {
        try {
            final String jsonString = getStringResponse(response);
            final JSONAPIDocument<PickupAssignment> taskJsonApi = AppUtils
                    .createJsonApiConverterIgnoringMaps(PickupAssignment.class, RestaurantAssignment.class)
                    .readDocument(jsonString.getBytes(), PickupAssignment.class);
            return Response.success(taskJsonApi.get(), HttpHeaderParser.parseCacheHeaders(response));

        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
