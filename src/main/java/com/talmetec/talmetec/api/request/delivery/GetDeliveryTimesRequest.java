/*
 * Requests available delivery times and parses the JSON reply with the shared Gson instance into a
 * GetDeliveryTimesResponse. Both constructors pick the URL the same way. With an address id they
 * ask for delivery times for that address, and without one they ask for pickup times using only
 * the id list.
 */
package com.talmetec.talmetec.api.request.delivery;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.response.delivery.GetDeliveryTimesResponse;
import com.talmetec.talmetec.home.enums.MenuType;
import com.talmetec.talmetec.util.GsonHelper;

import java.util.ArrayList;

public class GetDeliveryTimesRequest extends ApiRequest<GetDeliveryTimesResponse> {

    public GetDeliveryTimesRequest(MenuType menuType, boolean isDelivery, String addressId, ArrayList<Integer> deliveryGroupIds,
                                   Response.Listener<GetDeliveryTimesResponse> listener, Response.ErrorListener errorListener) {
        // When addressId is null, the menu type and the isDelivery flag go unused, because the
        // pickup URL takes only the delivery group ids.
        super(Method.GET, addressId != null ? UrlBuilder.getDeliveryGroupTimesUrl(menuType, addressId, deliveryGroupIds, isDelivery) : UrlBuilder.getPickupDeliveryGroupTimesUrl(deliveryGroupIds),
                GetDeliveryTimesResponse.class, listener, errorListener);
    }

    @Override
    protected Response<GetDeliveryTimesResponse> getResponse(NetworkResponse response) {
        try {
            String json = getStringResponse(response);

            // Gson maps the body straight onto the response class rather than through a JSON:API
            // document. A malformed body throws and becomes a VolleyError.
            GetDeliveryTimesResponse getDeliveryTimesResponse = GsonHelper.getGson().fromJson(json, GetDeliveryTimesResponse.class);
            return Response.success(getDeliveryTimesResponse, com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }

    /**
     * This variant takes the menu type as a string and a list of restaurant ids for the address.
     * With a null address id, the pickup URL is built from those ids instead.
     */
    public GetDeliveryTimesRequest(String menuType, String addressId, ArrayList<Integer> addressRestaurantsIds,
                                   Response.Listener<GetDeliveryTimesResponse> listener, Response.ErrorListener errorListener) {
        super(Method.GET, addressId != null ? UrlBuilder.getDeliveryGroupTimesUrl(addressId, addressRestaurantsIds, menuType) : UrlBuilder.getPickupDeliveryGroupTimesUrl(addressRestaurantsIds),
                GetDeliveryTimesResponse.class, listener, errorListener);
    }
}
