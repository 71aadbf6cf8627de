/*
 * Loads the delivery assignment of one order as a single JSON:API document and hands its primary
 * resource to the listener. Driver and RestaurantAssignment are registered with the converter so
 * that related resources of those types can be mapped onto the result. Any exception during
 * parsing is wrapped in a VolleyError.
 */
package com.talmetec.talmetec.api.request.order;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.model.order.DeliveryAssignment;
import com.talmetec.talmetec.model.order.RestaurantAssignment;
import com.talmetec.talmetec.model.user.Driver;
import com.talmetec.talmetec.util.AppUtils;
import com.github.jasminb.jsonapi.JSONAPIDocument;

public class GetOrderDeliveryAssignmentRequest extends ApiRequest<DeliveryAssignment> {
    public GetOrderDeliveryAssignmentRequest(String orderId, Response.Listener<DeliveryAssignment> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getDeliveryAssignmentUrl(orderId), DeliveryAssignment.class, listener, errorListener);
        // The timeout starts at 2500 ms with at most two retries. On each retry Volley adds the
        // current timeout times the 1.0 multiplier, so the three attempts wait 2500, 5000 and
        // 10000 ms.
        setRetryPolicy(new DefaultRetryPolicy(2500, 2, 1.0F));
    }

    @Override
    protected Response<DeliveryAssignment> getResponse(NetworkResponse response) {
        try {
            final String jsonString = getStringResponse(response);
            final JSONAPIDocument<DeliveryAssignment> taskJsonApi = AppUtils
                    .createJsonApiConverterIgnoringMaps(DeliveryAssignment.class, Driver.class, RestaurantAssignment.class)
                    .readDocument(jsonString.getBytes(), DeliveryAssignment.class);
            return Response.success(taskJsonApi.get(), HttpHeaderParser.parseCacheHeaders(response));

        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
