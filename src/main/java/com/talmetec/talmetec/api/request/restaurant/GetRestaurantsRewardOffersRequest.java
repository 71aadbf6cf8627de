/*
 * Fetches reward offers for a set of restaurants, given either as Restaurant objects or as id
 * strings, and parses the JSON:API collection into a GetRewardOfferResponse. The two constructors
 * differ only in which UrlBuilder method turns their input into a URL. The body is read through
 * getPayloadStringResponse, not getStringResponse.
 */
package com.talmetec.talmetec.api.request.restaurant;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.response.reward.GetRewardOfferResponse;
import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.model.reward.RewardOffer;
import com.talmetec.talmetec.util.AppUtils;
import com.github.jasminb.jsonapi.ResourceConverter;

import java.util.ArrayList;
import java.util.List;

public class GetRestaurantsRewardOffersRequest extends ApiRequest<GetRewardOfferResponse> {

    /**
     * The restaurant list is passed unchanged, and UrlBuilder derives the URL from it.
     */
    public GetRestaurantsRewardOffersRequest(ArrayList<Restaurant> restaurants, Response.Listener<GetRewardOfferResponse> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getRestaurantsRewardOffersUrl(restaurants), GetRewardOfferResponse.class, listener, errorListener);
    }

    public GetRestaurantsRewardOffersRequest(List<String> restaurantIds, Response.Listener<GetRewardOfferResponse> listener, Response.ErrorListener errorListener) {
        // The ids are copied into an ArrayList, so any List implementation is accepted, including
        // an unmodifiable one.
        super(Method.GET, UrlBuilder.getRestaurantsRewardOffersUrlWithIds(new ArrayList<>(restaurantIds)), GetRewardOfferResponse.class, listener, errorListener);
    }

    @Override
    protected Response<GetRewardOfferResponse> getResponse(NetworkResponse response) {
        try {
            // getPayloadStringResponse, from ApiRequest, supplies the text that is then parsed as
            // a JSON:API document.
            String responseStr = getPayloadStringResponse(response);

            ResourceConverter jsonApiConverter = AppUtils.createJsonApiConverterIgnoringMaps(RewardOffer.class);
            List<RewardOffer> data =
                    (List<RewardOffer>) jsonApiConverter.readDocumentCollection(responseStr.getBytes(), RewardOffer.class).get();

            // The mapped list is copied before it is wrapped. If get() returns null, the copy
            // throws, and the error branch below handles it.
            GetRewardOfferResponse restrantsLocal = new GetRewardOfferResponse(new ArrayList<>(data));
            return Response.success(restrantsLocal, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any exception during reading or mapping reaches the error listener as a VolleyError.
            return Response.error(new VolleyError(e));
        }
    }
}
