/*
 * Fetches favourite restaurants with a GET to a fixed URL from UrlBuilder, and maps the JSON reply
 * onto GetUserFavouriteRestaurantResponse with Gson. It mirrors the favourite-meals request in
 * everything but the URL and the response type.
 */
package com.talmetec.talmetec.api.request.user;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.response.user.GetUserFavouriteRestaurantResponse;
import com.talmetec.talmetec.util.GsonHelper;

public class GetUserFavouriteRestaurantRequest extends ApiRequest<GetUserFavouriteRestaurantResponse> {

    public GetUserFavouriteRestaurantRequest(Response.Listener<GetUserFavouriteRestaurantResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, UrlBuilder.getFavouriteRestaurantUsersUrl(), GetUserFavouriteRestaurantResponse.class, listener, errorListener);
    }

    /**
     * The body string is handed to the GsonHelper instance, which binds its fields to the response
     * class. If Gson throws on malformed input, the catch turns it into a VolleyError, so callers
     * see only the error listener fire.
     */
    @Override
    protected Response<GetUserFavouriteRestaurantResponse> getResponse(NetworkResponse networkResponse) {
        try {
            String json = getStringResponse(networkResponse);
            GetUserFavouriteRestaurantResponse restaurants = GsonHelper.getGson().fromJson(json, GetUserFavouriteRestaurantResponse.class);
            return Response.success(restaurants, HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
