/*
 * Posts meal instance ids, and optionally a date, to the inventories URL and parses the reply with
 * Gson into a GetInventoriesResponse. The constructor stores the ids and the date. getBody picks
 * one of two query shapes depending on whether a date was given, and getResponse maps the reply to
 * the typed response or to an error.
 */
package com.talmetec.talmetec.api.request.meal;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.response.meal.GetInventoriesResponse;
import com.talmetec.talmetec.util.AppUtils;
import com.talmetec.talmetec.util.GsonHelper;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GetInventoriesRequest extends ApiRequest<GetInventoriesResponse> {
    private final ArrayList<String> mealIds;
    private final String date;

    public GetInventoriesRequest(ArrayList<String> mealIds, String date, Response.Listener<GetInventoriesResponse> mealsStatusResponse, Response.ErrorListener errorListener) {
        super(Request.Method.POST, UrlBuilder.getInventoriesUrl(), GetInventoriesResponse.class, mealsStatusResponse, errorListener);

        // Null ids become an empty list, so the join in getBody always has a list to work on.
        if (mealIds == null) {
            this.mealIds = new ArrayList<>();
        } else {
            this.mealIds = mealIds;
        }

        this.date = date;
    }

    @Override
    public byte[] getBody() {
        String body;
        // TextUtils.isEmpty is true for both null and a zero-length string, so either case sends
        // only the ids. A non-empty date adds the quoted date and a fixed check_restaurant flag
        // set to true.
        if (TextUtils.isEmpty(date)) {
            body = String.format(Locale.US, "{\"meal_instance_ids\":[%s]}", AppUtils.joinStrings(mealIds));
        } else {
            body = String.format(Locale.US, "{\"meal_instance_ids\":[%s], \"date\":\"%s\", \"check_restaurant\":true}",
                    AppUtils.joinStrings(mealIds), date);
        }

        JSONObject jsonBody = new JSONObject();
        try {
            // The formatted text is stored as a string value, so the server receives the query
            // JSON escaped inside the outer object.
            jsonBody.put("query", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonBody.toString().getBytes();
    }

    @Override
    protected Response<GetInventoriesResponse> getResponse(NetworkResponse response) {
        try {
            String json = getStringResponse(response);
            Class<GetInventoriesResponse> typeOfT = GetInventoriesResponse.class;
            final GetInventoriesResponse inventoriesStatusResponse = GsonHelper.getGson().fromJson(json, typeOfT);
            return Response.success(inventoriesStatusResponse, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
