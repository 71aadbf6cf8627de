/*
 * Loads meals from one of several endpoints chosen by GetMealsRequestType and reads the JSON:API
 * reply into a GetMealsResponse. The type fixes the HTTP method (GET only for MEAL_CUSTOMIZATION),
 * the URL from getUrlForType and the body from getBody. The ids serve as restaurant ids for the
 * three restaurant types, as meal instance ids for MEAL_INFO, and as URL parameters for
 * MEAL_CUSTOMIZATION.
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
import com.talmetec.talmetec.model.meal.CustomizedOption;
import com.talmetec.talmetec.model.meal.CustomizedProperty;
import com.talmetec.talmetec.model.meal.Meal;
import com.talmetec.talmetec.model.meal.category.Category;
import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMealsRequest extends ApiRequest<GetMealsResponse> {
    /**
     * Read in getBody when the request is sent; for MEAL_CUSTOMIZATION the ids are only used in
     * the URL.
     */
    ArrayList<String> ids;

    private final GetMealsRequestType requestType;

    public enum GetMealsRequestType {
        RESTAURANT,
        PICKUP_RESTAURANT ,
        MEAL_CUSTOMIZATION,
        MEAL_INFO,
        DINE_IN_RESTAURANT,
    }

    public GetMealsRequest(ArrayList<String> ids, GetMealsRequestType requestType, Response.Listener<GetMealsResponse> itemResponse, Response.ErrorListener errorListener) {
        // The URL comes from a static helper because it must be ready before super is called,
        // while the fields are still unset.
        super(requestType == GetMealsRequestType.MEAL_CUSTOMIZATION ? Request.Method.GET : Request.Method.POST, getUrlForType(ids, requestType), GetMealsResponse.class, itemResponse, errorListener);

        this.ids = ids;
        this.requestType = requestType;
    }

    /**
     * The three restaurant types share one URL builder and differ only in the service-mode string
     * passed. MEAL_CUSTOMIZATION puts the ids into the URL, and MEAL_INFO uses a fixed URL with
     * the ids sent in the body.
     */
    private static String getUrlForType(ArrayList<String> ids, GetMealsRequestType requestType) {
        // Every enum constant has a case, so this initial value only satisfies definite
        // assignment.
        String url = "";
        switch (requestType) {
            case RESTAURANT:
                url = UrlBuilder.getRestaurantMealsUrl("on_demand");
                break;

            case PICKUP_RESTAURANT:
                url = UrlBuilder.getRestaurantMealsUrl("pickup");
                break;

            case MEAL_CUSTOMIZATION:
                url = UrlBuilder.getCustomizedPropertiesMealsUrl(ids);
                break;

            case MEAL_INFO:
                url = UrlBuilder.getMealsWithMealIds();
                break;

            case DINE_IN_RESTAURANT:
                url = UrlBuilder.getRestaurantMealsUrl("dine_in");
                break;
        }
        return url;
    }

    @Override
    public byte[] getBody() {
        String body;
        switch (requestType) {
            case RESTAURANT:
            case PICKUP_RESTAURANT:
            case DINE_IN_RESTAURANT:
                body = String.format(Locale.US, "{\"restaurant_ids\":[%s]}", AppUtils.joinStrings(ids));
                break;

            case MEAL_INFO:
                body = String.format(Locale.US, "{\"meal_instance_ids\":[%s]}", AppUtils.joinStrings(ids));
                break;

            // MEAL_CUSTOMIZATION is sent as a GET, so it builds no query and leaves the body to
            // ApiRequest.
            default:
                return super.getBody();
        }

        // The formatted text becomes a string value under "query", matching the inventory
        // requests.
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

            // Category, Tag, Restaurant and the customization options are registered so included
            // resources attached to each meal can be resolved.
            List<Meal> meals = AppUtils.createJsonApiConverterIgnoringMaps(
                    Meal.class,
                    Category.class,
                    Tag.class,
                    Restaurant.class,
                    CustomizedOption.class,
                    CustomizedProperty.class
            ).readDocumentCollection(json.getBytes(), Meal.class).get();

            // A document with null data yields an empty list, so the response never carries null.
            GetMealsResponse itemResponse = new GetMealsResponse(meals == null ? new ArrayList<>() : new ArrayList<>(meals));
            return Response.success(itemResponse, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
