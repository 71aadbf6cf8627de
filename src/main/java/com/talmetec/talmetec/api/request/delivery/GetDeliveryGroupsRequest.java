/*
 * Fetches delivery groups near a location and turns the JSON:API collection into a
 * GetDeliveryGroupsResponse. After parsing, each group builds its delivery hours. Then each
 * restaurant in each group is linked back to its group and computes its cutoff delivery times, so
 * the models handed to the listener are already prepared. The meta value "show" is passed along as
 * text beside the list.
 */
package com.talmetec.talmetec.api.request.delivery;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.response.delivery.GetDeliveryGroupsResponse;
import com.talmetec.talmetec.model.delivery.DeliveryGroup;
import com.talmetec.talmetec.model.delivery.DeliveryGroupHour;
import com.talmetec.talmetec.model.meal.FeaturedMealSelection;
import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.model.user.Address;
import com.talmetec.talmetec.util.AppUtils;
import com.github.jasminb.jsonapi.JSONAPIDocument;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class GetDeliveryGroupsRequest extends ApiRequest<GetDeliveryGroupsResponse> {

    public GetDeliveryGroupsRequest(LatLng currentLatLng, Response.Listener<GetDeliveryGroupsResponse> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getDeliveryGroupsUrl(currentLatLng), GetDeliveryGroupsResponse.class, listener, errorListener);
    }

    @Override
    protected Response<GetDeliveryGroupsResponse> getResponse(NetworkResponse response) {
        try {
            String json = getStringResponse(response);
            // Restaurants, hours, addresses and featured meal selections are registered alongside
            // DeliveryGroup so that related resources in the reply can be mapped onto the groups.
            JSONAPIDocument<List<DeliveryGroup>> document = AppUtils.createJsonApiConverterIgnoringMaps(DeliveryGroup.class, Restaurant.class, DeliveryGroupHour.class, Address.class, FeaturedMealSelection.class)
                    .readDocumentCollection(json.getBytes(), DeliveryGroup.class);

            List<DeliveryGroup> deliveryGroups = document.get();
            if (deliveryGroups != null) {
                for (DeliveryGroup deliveryGroup : deliveryGroups) {
                    deliveryGroup.setupDeliveryGroupHours();
                }

                // This second pass starts only after every group's hours are set up. Each
                // restaurant gets its deliveryGroup reference before
                // calculateValidCutoffDeliveryTimes runs, so that call sees the group it belongs
                // to.
                for (DeliveryGroup deliveryGroup : deliveryGroups) {
                    for (Restaurant restaurant : deliveryGroup.restaurants) {
                        restaurant.deliveryGroup = deliveryGroup;
                        restaurant.calculateValidCutoffDeliveryTimes();
                    }
                }
            } else {
                // A reply with no data yields an empty list rather than null.
                deliveryGroups = new ArrayList<>();
            }

            // A missing show entry gives null, which String.valueOf turns into the text "null". A
            // missing meta object throws and ends in the error response.
            Object show = document.getMeta().get("show");

            return Response.success(new GetDeliveryGroupsResponse(new ArrayList<>(deliveryGroups), String.valueOf(show)),
                    com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
