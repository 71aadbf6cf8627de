/*
 * Fetches pickup restaurants with a GET whose URL depends on a boolean flag, and parses the
 * JSON:API collection into a RestaurantArrayResponse. The converter registers Address next to
 * Restaurant, so address resources related to the restaurants in the document can also be mapped.
 */
package com.talmetec.talmetec.api.request.restaurant;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.response.restaurant.RestaurantArrayResponse;
import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.model.user.Address;
import com.talmetec.talmetec.util.AppUtils;
import com.github.jasminb.jsonapi.ResourceConverter;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class GetPickUpRestaurantsRequest extends ApiRequest<RestaurantArrayResponse> {

    /**
     * The flag is passed unchanged to UrlBuilder.getRestaurantsUrl, which decides how it alters
     * the URL.
     */
    public GetPickUpRestaurantsRequest(boolean use, Response.Listener<RestaurantArrayResponse> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getRestaurantsUrl(use), RestaurantArrayResponse.class, listener, errorListener);
    }

    @Override
    protected Response<RestaurantArrayResponse> getResponse(NetworkResponse response) {
        try {
            String responseStr = getStringResponse(response);
            ResourceConverter jsonApiConverter = AppUtils.createJsonApiConverterIgnoringMaps(Restaurant.class, Address.class);
            // readDocumentCollection returns a document whose get() is the list of mapped
            // restaurants. The cast is unchecked.
            List<Restaurant> data =
                    (List<Restaurant>) jsonApiConverter.readDocumentCollection( responseStr.getBytes(),
                                                           Restaurant.class ).get();
            // The mapped list is copied into a fresh ArrayList before it is wrapped in the
            // response.
            RestaurantArrayResponse restrantsLocal = new RestaurantArrayResponse(new ArrayList<>(data));
            return Response.success(restrantsLocal, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonSyntaxException e) {
            // A JsonSyntaxException becomes a ParseError that carries the raw network response.
            return Response.error(new ParseError(response));
        }
    }
}
