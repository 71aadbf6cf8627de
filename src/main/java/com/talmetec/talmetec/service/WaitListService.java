package com.talmetec.talmetec.service;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.promise.Promise;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.model.waitlist.WaitList;
import com.talmetec.talmetec.model.waitlist.WaitlistStatics;
import com.talmetec.talmetec.util.AppUtils;

/**
 * The dine-in waiting list: joining a restaurant's list (a diner party: name, phone number, party size), the party the
 * user has joined with its place in the line (read as joinedPartyInfo or getWaitlistStatics(): one value, null when in
 * no line), and leaving it.
 */
public class WaitListService extends BaseService {
    private final MutableLiveData<WaitlistStatics> joinedPartyInfo = new MutableLiveData<>();

    public WaitListService(Context context) {
        super(context);
    }

    public MutableLiveData<WaitlistStatics> getJoinedPartyInfo() {
        return joinedPartyInfo;
    }

    public MutableLiveData<WaitlistStatics> getWaitlistStatics() {
        return joinedPartyInfo;
    }

    /** Whether the joined party waits at this restaurant. */
    public boolean isInWaitlist(Restaurant restaurant) {
        WaitlistStatics party = joinedPartyInfo.getValue();
        return party != null && restaurant.id != null && restaurant.id.equals(party.getRestaurantId());
    }

    /**
     * Joins the waiting list of the restaurant {@code sourceId}; resolves with the party's place in the line (also
     * posted as the joined party), or fails with the request's error.
     */
    public Promise addToWaitList(String name, String phoneNumber, int partySize, String sourceId) {
        return new Promise((callback, errorCallback) -> {
            ApiRequest<WaitList> request = new ApiRequest<WaitList>(Request.Method.POST, UrlBuilder.joinWaitListUrl(), WaitList.class,
                    party -> {
                        ApiRequest<WaitlistStatics> stats = new ApiRequest<>(Request.Method.GET,
                                UrlBuilder.getWaitListStatisticsUrl(party.id), WaitlistStatics.class, statics -> {
                                    joinedPartyInfo.postValue(statics);
                                    callback.apply(statics);
                                }, errorCallback::apply);
                        TalmetecApplication.getRequestQueue().add(stats);
                    }, errorCallback::apply) {
                @Override
                protected Response<WaitList> getResponse(NetworkResponse response) {
                    try {
                        WaitList party = AppUtils.createJsonApiConverterIgnoringMaps(WaitList.class)
                                .readDocument(getStringResponse(response).getBytes(), WaitList.class).get();
                        return Response.success(party, HttpHeaderParser.parseCacheHeaders(response));
                    } catch (Exception e) {
                        return Response.error(new VolleyError(e));
                    }
                }
            };
            request.setKeyValue("name", name)
                    .setKeyValue("phone_number", phoneNumber)
                    .setKeyValue("group_size", partySize)
                    .setKeyValue("source_id", sourceId);
            TalmetecApplication.getRequestQueue().add(request);
        });
    }

    /** Leaves the line; once the server agrees, the user is in no line. */
    public Promise leaveWaitList(String partyId) {
        return new Promise((callback, errorCallback) -> {
            ApiRequest<Object> request = new ApiRequest<>(Request.Method.DELETE, UrlBuilder.removeWaitListUrl(partyId), Object.class,
                    response -> {
                        joinedPartyInfo.postValue(null);
                        callback.apply(partyId);
                    }, errorCallback::apply);
            TalmetecApplication.getRequestQueue().add(request);
        });
    }

    public Promise leaveParty(String partyId) {
        return leaveWaitList(partyId);
    }
}
