/*
 * Fetches the signed-in user's saved addresses from the server and keeps them on that user.
 * fetchAddresses wraps a GET request in a Promise and queues it. The request's getResponse turns
 * the JSON:API body into Address objects. On success the list is stored on the current user, if
 * still the one asked for, and then passed to the promise's callback. onServiceManagerAttached
 * must run before any fetch, since the success step reads the user through the profile service it
 * sets.
 */
package com.talmetec.talmetec.service;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.promise.Promise;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.model.user.Address;
import com.talmetec.talmetec.model.user.User;
import com.talmetec.talmetec.util.AppUtils;

import java.util.ArrayList;

/**
 * The signed-in user's saved addresses.
 */
public class AddressService extends BaseService {
    private UserProfileService userProfileService;

    public AddressService(Context context) {
        super(context);
    }

    @Override
    public void onServiceManagerAttached(ServiceManager serviceManager) {
        // Until this runs the field is null, and a successful fetch would throw when it reads the
        // user.
        userProfileService = serviceManager.getUserProfileService();
    }

    /**
     * Loads the addresses of the user {@code userId} (the signed-in one: the server's address list is theirs) into that
     * user; resolves with them, or fails with the request's error.
     */
    public Promise fetchAddresses(String userId) {
        return new Promise((callback, errorCallback) -> {
            ApiRequest<ArrayList> request = new ApiRequest<ArrayList>(Request.Method.GET, UrlBuilder.addresses(null), ArrayList.class,
                    addresses -> {
                        User user = userProfileService.getUser();
                        // The user may have changed while the request was in flight, so the list
                        // is stored only on a user whose id matches; userId must not be null, or
                        // equals throws.
                        if (user != null && userId.equals(user.id)) {
                            user.addresses = addresses;
                        }
                        callback.apply(addresses);
                    }, errorCallback::apply) {
                @Override
                protected Response<ArrayList> getResponse(NetworkResponse response) {
                    try {
                        // Any parse failure, such as a malformed body, falls to the catch below
                        // and becomes a VolleyError. That error reaches the promise's error
                        // callback instead of the success step.
                        ArrayList<Address> addresses = new ArrayList<>(AppUtils.createJsonApiConverterIgnoringMaps(Address.class)
                                .readDocumentCollection(getStringResponse(response).getBytes(), Address.class).get());
                        return Response.success(addresses, HttpHeaderParser.parseCacheHeaders(response));
                    } catch (Exception e) {
                        return Response.error(new VolleyError(e));
                    }
                }
            };
            TalmetecApplication.getRequestQueue().add(request);
        });
    }
}
