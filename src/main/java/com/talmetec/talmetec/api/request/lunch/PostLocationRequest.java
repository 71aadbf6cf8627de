/*
 * Posts a location request made of the place the user typed, the id of the chosen saved address
 * and a type, each sent as a key-value pair through ApiRequest's setKeyValue; the reply is read as
 * a plain Object.
 */
package com.talmetec.talmetec.api.request.lunch;

import com.android.volley.Request;
import com.android.volley.Response;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.model.user.Address;

/**
 * Asks for the service at a location ("api/location-request"): the typed place, the chosen saved address and the
 * kind of request.
 */
public class PostLocationRequest extends ApiRequest<Object> {

    public PostLocationRequest(String addressName, String postalCode, String country, String city, String state,
                               String streetNumber, Address selectedAddress, String type,
                               Response.Listener<Object> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, UrlBuilder.locationRequestUrl(), Object.class, listener, errorListener);
        setKeyValue("address_name", addressName);
        setKeyValue("postal_code", postalCode);
        setKeyValue("country", country);
        setKeyValue("city", city);
        setKeyValue("state", state);
        setKeyValue("street_number", streetNumber);
        // With no saved address chosen, address_id is passed as null; how a null value goes out is
        // decided by setKeyValue.
        setKeyValue("address_id", selectedAddress == null ? null : selectedAddress.id);
        setKeyValue("type", type);
    }
}
