/*
 * Requests the location of one restaurant by id and reads latitude and longitude from a flat JSON
 * object into a GetLocationResponse; parse failures are logged and passed to the error listener.
 */
package com.talmetec.talmetec.api.request.order;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.response.order.GetLocationResponse;

import org.json.JSONObject;

public class GetLocationRequest extends ApiRequest<GetLocationResponse> {
    public GetLocationRequest(int restaurantId, Response.Listener<GetLocationResponse> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getLocationUrl(restaurantId), GetLocationResponse.class, listener, errorListener);
    }

    @Override
    protected Response<GetLocationResponse> getResponse(NetworkResponse response) {
        try {
            String jsonString = getStringResponse(response);
            JSONObject jsonObject = new JSONObject(jsonString);
            // Both keys must be present. If either is missing, the request still succeeds but the
            // listener receives null, so callers must check for it. optDouble gives NaN when a
            // present value is not numeric: "latitude": "abc" yields NaN, not an exception.
            if (jsonObject.has("latitude") && jsonObject.has("longitude")) {
                GetLocationResponse locationResponse = new GetLocationResponse(jsonObject.optDouble("latitude"), jsonObject.optDouble("longitude"));
                return Response.success(locationResponse, HttpHeaderParser.parseCacheHeaders(response));
            }
            return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            Log.i("error: ", e.toString());
            return Response.error(new VolleyError(e));
        }
    }
}
