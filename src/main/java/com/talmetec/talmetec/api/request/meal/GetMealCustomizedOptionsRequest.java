/*
 * Fetches customized options by id with a GET whose URL carries the ids, and reads the JSON:API
 * reply into a GetMealCustomizedOptionsResponse. No body is built here; getResponse does all the
 * work once the reply arrives.
 */
package com.talmetec.talmetec.api.request.meal;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.response.meal.GetMealCustomizedOptionsResponse;
import com.talmetec.talmetec.model.meal.CustomizedOption;
import com.talmetec.talmetec.model.meal.CustomizedProperty;
import com.talmetec.talmetec.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class GetMealCustomizedOptionsRequest extends ApiRequest<GetMealCustomizedOptionsResponse> {

    public GetMealCustomizedOptionsRequest(ArrayList<String> customizedOptionIds, Response.Listener<GetMealCustomizedOptionsResponse> itemResponse, Response.ErrorListener errorListener) {
        super(Request.Method.GET, UrlBuilder.getCustomizedPropertiesWithIdsUrl(customizedOptionIds), GetMealCustomizedOptionsResponse.class, itemResponse, errorListener);
    }


    @Override
    protected Response<GetMealCustomizedOptionsResponse> getResponse(NetworkResponse response) {
        try {
            String json = getStringResponse(response);

            // CustomizedProperty is registered beside CustomizedOption so that related property
            // resources in the document can be resolved onto each option.
            List<CustomizedOption> options = AppUtils.createJsonApiConverterIgnoringMaps(
                    CustomizedOption.class,
                    CustomizedProperty.class
            ).readDocumentCollection(json.getBytes(), CustomizedOption.class).get();

            GetMealCustomizedOptionsResponse itemResponse = new GetMealCustomizedOptionsResponse();
            // The options are copied into an ArrayList. If the document yields null data, the copy
            // throws, and the catch below reports that as an error response.
            itemResponse.setCustomizedOptions(new ArrayList<>(options));

            return Response.success(itemResponse, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
