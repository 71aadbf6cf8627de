/*
 * Sends a PUT with a map of changed preference values for one user, serialised as JSON with Gson,
 * and treats any reply that reaches parsing as an empty BaseResponse.
 */
package com.talmetec.talmetec.api.request.user;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.response.base.BaseResponse;
import com.google.gson.Gson;

import java.util.Map;

public class UpdateUserPreference extends ApiRequest<BaseResponse> {

	/**
	 * Only the entries in this map are sent; for example, a map holding key k with value v becomes
	 * the body {"k":"v"}.
	 */
	private final Map<String, String> changed;

	public UpdateUserPreference(String userId, Map<String, String> changed, Response.Listener<BaseResponse> listener, Response.ErrorListener errorListener) {
		super(Request.Method.PUT, UrlBuilder.getUserPreferenceUrl(userId), BaseResponse.class, listener, errorListener);
		this.changed = changed;
	}

	/**
	 * Builds the JSON with a new Gson instance each time the body is requested. A null map gives a
	 * null body, and an empty map gives {}.
	 */
	@Override
	public byte[] getBody() {
		return (changed != null) ? new Gson().toJson(changed).getBytes() : null;
	}

	/**
	 * The reply body is not read; only cache headers are taken, and an exception while parsing
	 * them becomes a VolleyError for the error listener.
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
