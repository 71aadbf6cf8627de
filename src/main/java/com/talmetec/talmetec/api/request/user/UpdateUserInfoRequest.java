/*
 * Sends a PUT to the user URL carrying caller-supplied JSON, and reports success with an empty
 * BaseResponse without reading the reply.
 */
package com.talmetec.talmetec.api.request.user;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.response.base.BaseResponse;

import org.json.JSONObject;

public class UpdateUserInfoRequest extends ApiRequest<BaseResponse> {

    /**
     * Stored as passed in and serialised only when getBody runs, so edits the caller makes before
     * sending are included.
     */
    private final JSONObject jsonObject;

    public UpdateUserInfoRequest(JSONObject jsonObject, Response.Listener<BaseResponse> listener, Response.ErrorListener errorListener) {
        super(Method.PUT, UrlBuilder.getUserUrl(), BaseResponse.class, listener, errorListener);
        this.jsonObject = jsonObject;
    }

    /**
     * Converts the object to text at send time and encodes it with the platform default charset. A
     * null object gives a null body.
     */
    @Override
    public byte[] getBody() {
        if (jsonObject != null) {
            return jsonObject.toString().getBytes();
        }
        return null;
    }

    /**
     * Only the cache headers are parsed and the body is ignored, so every reply that Volley hands
     * to this method yields a fresh empty BaseResponse.
     */
    @Override
    protected Response<BaseResponse> getResponse(NetworkResponse networkResponse) {
        try {
            return Response.success(new BaseResponse(), HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
