/*
 * Posts a list of customized-option ids to the inventories URL and parses the reply with Gson into
 * a GetInventoriesCustomOptionsResponse. The constructor fixes the id list. getBody wraps a
 * hand-formatted JSON query around those ids, and getResponse turns the raw reply into the typed
 * response or, on any exception, into an error response.
 */
package com.talmetec.talmetec.api.request.meal;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.response.meal.GetInventoriesCustomOptionsResponse;
import com.talmetec.talmetec.util.AppUtils;
import com.talmetec.talmetec.util.GsonHelper;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GetInventoriesCustomOptionsRequest extends ApiRequest<GetInventoriesCustomOptionsResponse> {
    private final ArrayList<String> customOptionIds;

    public GetInventoriesCustomOptionsRequest(ArrayList<String> customOptionIds, Response.Listener<GetInventoriesCustomOptionsResponse> mealsStatusResponse, Response.ErrorListener errorListener) {
        super(Request.Method.POST, UrlBuilder.getInventoriesUrl(), GetInventoriesCustomOptionsResponse.class, mealsStatusResponse, errorListener);
        // A null list is swapped for an empty one, so getBody can always join the ids without a
        // null check.
        if (customOptionIds == null) {
            this.customOptionIds = new ArrayList<>();
        } else {
            this.customOptionIds = customOptionIds;
        }
    }

    @Override
    public byte[] getBody() {
        JSONObject jsonBody = new JSONObject();
        // The inner query is built as text and then stored as a string value under "query", so it
        // is sent escaped, as in {"query":"{\"customized_option_ids\":[...]}"}, not as a nested
        // object.
        String body = String.format(Locale.US, "{\"customized_option_ids\":[%s]}", AppUtils.joinStrings(customOptionIds));
        try {
            jsonBody.put("query", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonBody.toString().getBytes();
    }

    @Override
    protected Response<GetInventoriesCustomOptionsResponse> getResponse(NetworkResponse response) {
        try {
            String json = getStringResponse(response);
            Class<GetInventoriesCustomOptionsResponse> typeOfT = GetInventoriesCustomOptionsResponse.class;
            final GetInventoriesCustomOptionsResponse inventoriesStatusResponse = GsonHelper.getGson().fromJson(json, typeOfT);
            return Response.success(inventoriesStatusResponse, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
