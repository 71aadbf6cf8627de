/*
 * Fetches favourite meals with a GET to a fixed URL from UrlBuilder, and binds the JSON reply
 * directly onto GetUserFavouriteMealsResponse with Gson.
 */
package com.talmetec.talmetec.api.request.user;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.response.user.GetUserFavouriteMealsResponse;
import com.talmetec.talmetec.util.GsonHelper;

public class GetUserFavouriteMealsRequest extends ApiRequest<GetUserFavouriteMealsResponse> {

    public GetUserFavouriteMealsRequest(Response.Listener<GetUserFavouriteMealsResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, UrlBuilder.getFavouriteMealUsersUrl(), GetUserFavouriteMealsResponse.class, listener, errorListener);
    }

    /**
     * Unlike the requests that use document converters, this reads the body with getStringResponse
     * and lets the shared Gson from GsonHelper fill the response type. Malformed JSON or any other
     * thrown exception is turned into a Response.error, and the cache headers from the reply go
     * with a successful result.
     */
    @Override
    protected Response<GetUserFavouriteMealsResponse> getResponse(NetworkResponse networkResponse) {
        try {
            String json = getStringResponse(networkResponse);
            GetUserFavouriteMealsResponse meals = GsonHelper.getGson().fromJson(json, GetUserFavouriteMealsResponse.class);
            return Response.success(meals, HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
