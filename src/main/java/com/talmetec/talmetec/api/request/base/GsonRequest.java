package com.talmetec.talmetec.api.request.base;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.util.GsonHelper;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Parses the response body with Gson into the class given at construction, using the shared
 * GsonHelper instance unless a Gson is supplied.
 */
public class GsonRequest<T> extends BaseRequest<T> {
	private final Gson mGson;
	private final Type mType;

	public GsonRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		this(method, url, clazz, listener, errorListener, null);
	}

	public GsonRequest(int method, String url, Class<T> type, Response.Listener<T> listener, Response.ErrorListener errorListener, Gson gson) {
		super(method, url, listener, errorListener);
		this.mType = (Type) type;
		// A null gson selects the shared instance from GsonHelper.
		this.mGson = (gson == null) ? GsonHelper.getGson() : gson;
	}

	@Override
	protected Response<T> getResponse(NetworkResponse response) {
		try {
			// The body is decoded as UTF-8 by getStringResponse, and its cache entry comes from
			// the response headers.
			T responseObject = mGson.fromJson(getStringResponse(response), mType);
			return Response.success(responseObject, HttpHeaderParser.parseCacheHeaders(response));
		} catch (Exception e) {
			// Parse errors become a VolleyError, which reaches BaseRequest.deliverError.
			return Response.error(new VolleyError(e));
		}
	}
}
