/*
 * Fetches RestaurantSortItem resources with a GET, parses the JSON:API collection into a
 * GetRestaurantSequenceResponse, and times the request with PerformanceManager. The timed event
 * starts when the request object is built and ends when getResponse runs, which happens only for a
 * response that was received. A missing data list becomes an empty list, so a successful result
 * always carries a list.
 */
package com.talmetec.talmetec.api.request.restaurant;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.response.restaurant.GetRestaurantSequenceResponse;
import com.talmetec.talmetec.managers.PerformanceManager;
import com.talmetec.talmetec.model.analytics.EmbraceMoment;
import com.talmetec.talmetec.model.restaurant.RestaurantSortItem;
import com.talmetec.talmetec.util.AppUtils;
import com.github.jasminb.jsonapi.ResourceConverter;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class GetRestaurantSequenceCollectionsRequest extends ApiRequest<GetRestaurantSequenceResponse> {

    public GetRestaurantSequenceCollectionsRequest(Response.Listener<GetRestaurantSequenceResponse> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getRestaurantSortItemsUrl(), GetRestaurantSequenceResponse.class, listener, errorListener);

        // The event starts at construction, not at dispatch, so any time the request waits before
        // it is queued is also counted.
        PerformanceManager.INSTANCE.startEmbraceEvent(EmbraceMoment.REQUEST_DELIVERY_RESTAURANT_COLLECTIONS);
    }

    @Override
    protected Response<GetRestaurantSequenceResponse> getResponse(NetworkResponse response) {
        // The event ends before parsing, so parse time is not measured. A request that fails
        // before a response arrives never reaches this line.
        PerformanceManager.INSTANCE.endEmbraceEvent(EmbraceMoment.REQUEST_DELIVERY_RESTAURANT_COLLECTIONS);
        try {
            String responseStr = getStringResponse(response);

            ResourceConverter jsonApiConverter = AppUtils.createJsonApiConverterIgnoringMaps(RestaurantSortItem.class);
            List<RestaurantSortItem> data =
                    (List<RestaurantSortItem>) jsonApiConverter.readDocumentCollection(responseStr.getBytes(), RestaurantSortItem.class).get();
            // get() can be null when the document has no data, and an empty list is used in its
            // place.
            if (data == null) {
                data = new ArrayList<>();
            }
            GetRestaurantSequenceResponse restrantsLocal = new GetRestaurantSequenceResponse(new ArrayList<>(data));
            return Response.success(restrantsLocal, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonSyntaxException e) {
            // A JsonSyntaxException becomes a ParseError that carries the raw network response.
            return Response.error(new ParseError(response));
        }
    }
}
