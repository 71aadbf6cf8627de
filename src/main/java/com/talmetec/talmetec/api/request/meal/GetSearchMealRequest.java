/*
 * Searches meals with a GET whose URL carries the restaurant id, the query text and a
 * latitude/longitude pair, then reads the JSON:API reply into a GetMealsResponse. No body is sent;
 * getResponse converts the reply or reports any exception as an error.
 */
package com.talmetec.talmetec.api.request.meal;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.response.meal.GetMealsResponse;
import com.talmetec.talmetec.model.app.Tag;
import com.talmetec.talmetec.model.meal.Meal;
import com.talmetec.talmetec.model.meal.category.Category;
import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class GetSearchMealRequest extends ApiRequest<GetMealsResponse> {

    public GetSearchMealRequest(String restaurantId, String query, double latitude, double longitude, Response.Listener<GetMealsResponse> itemResponse, Response.ErrorListener errorListener) {
        super(Request.Method.GET, UrlBuilder.getSearchMealUrl(restaurantId, query, latitude, longitude), GetMealsResponse.class, itemResponse, errorListener);

    }

    @Override
    protected Response<GetMealsResponse> getResponse(NetworkResponse response) {
        try {
            String json = getStringResponse(response);

            // Only Meal, Category, Tag and Restaurant are registered here, unlike GetMealsRequest,
            // which also registers the customization types.
            List<Meal> meals = AppUtils.createJsonApiConverterIgnoringMaps(
                    Meal.class,
                    Category.class,
                    Tag.class,
                    Restaurant.class
            ).readDocumentCollection(json.getBytes(), Meal.class).get();

            // A null collection from the document becomes an empty list, so the response never
            // carries null.
            GetMealsResponse itemResponse = new GetMealsResponse(meals == null ? new ArrayList<>() : new ArrayList<>(meals));
            return Response.success(itemResponse, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
