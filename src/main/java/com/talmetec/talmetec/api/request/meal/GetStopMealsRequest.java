/*
 * Posts a stop id and date to fetch the meals for that stop, then reads the JSON:API reply into a
 * GetMealsResponse. The same stop id and date go both to the URL builder and, through the stored
 * fields, into the query body that getBody builds.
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
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GetStopMealsRequest extends ApiRequest<GetMealsResponse> {
    private final String stopId;
    private final String date;

    public GetStopMealsRequest(String stopId, String date, Response.Listener<GetMealsResponse> restaurantResponse, Response.ErrorListener errorListener) {
        super(Request.Method.POST, UrlBuilder.getStopMeals(stopId, date), GetMealsResponse.class, restaurantResponse, errorListener);

        this.stopId = stopId;
        this.date = date;
    }

    @Override
    public byte[] getBody() {
        // stop_id is written unquoted, so stopId lands as a bare JSON token, while date is quoted
        // as a string. The whole text then becomes the string value of "query".
        String body = String.format(Locale.US, "{\"stop_id\":%s,\"date\":\"%s\"}", stopId, date);
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("query", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonBody.toString().getBytes();
    }

    @Override
    protected Response<GetMealsResponse> getResponse(NetworkResponse response) {
        try {
            String json = getStringResponse(response);

            // Same registered types as the search request; the customization types are not
            // registered here.
            List<Meal> meals = AppUtils.createJsonApiConverterIgnoringMaps(
                    Meal.class,
                    Category.class,
                    Tag.class,
                    Restaurant.class
            ).readDocumentCollection(json.getBytes(), Meal.class).get();

            // Null data becomes an empty list, and any exception from reading or converting the
            // reply is returned as an error response.
            GetMealsResponse itemResponse = new GetMealsResponse(meals == null ? new ArrayList<>() : new ArrayList<>(meals));
            return Response.success(itemResponse, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
