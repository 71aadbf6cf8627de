/*
 * Sends a POST to the join-wait-list URL with a JSON body holding the guest's name, phone number,
 * group size and restaurant id, and turns the server's JSON:API reply into a WaitList for the
 * listener. The constructor only stores the four values. getBody serialises them when the request
 * is sent, and getResponse parses the reply.
 */
package com.talmetec.talmetec.api.request.waitlist;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.model.waitlist.WaitList;
import com.talmetec.talmetec.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request to join a restaurant's wait list
 */
public class JoinWailtListRequest extends ApiRequest<WaitList> {

    private final String name;
    private final String phoneNumber;
    private final int groupSize;
    private final String restaurantId;

    public JoinWailtListRequest(String name, String phoneNumber, int groupSize, String restaurantId, Response.Listener<WaitList> listener, Response.ErrorListener errorListener) {
        super(Method.POST, UrlBuilder.joinWaitListUrl(), WaitList.class, listener, errorListener);
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.groupSize = groupSize;
        this.restaurantId = restaurantId;
    }

    /**
     * A null name, phone number or restaurant id is left out of the body rather than sent as JSON
     * null. group_size is always written, so a size of 0 goes out as 0. The JSON text is turned
     * into bytes with the platform default charset, and null is returned only if that outer step
     * throws.
     */
    @Override
    public byte[] getBody() {
        try {
            JSONObject jsonBody = new JSONObject();
            try {
                if (this.name != null) {
                    jsonBody.put("name", this.name);
                }
                if (this.phoneNumber != null) {
                    jsonBody.put("phone_number", this.phoneNumber);
                }
                jsonBody.put("group_size", this.groupSize);
                if (this.restaurantId != null) {
                    jsonBody.put("restaurant_id", this.restaurantId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonBody.toString().getBytes();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Any exception while reading or converting the reply is wrapped in a VolleyError, so the
     * error listener gets it instead of the success listener. On success the response's cache
     * headers are attached to the result.
     */
    @Override
    protected Response<WaitList> getResponse(NetworkResponse response) {
        try {
            String json = getStringResponse(response);
            WaitList _waitList = (WaitList) AppUtils.createJsonApiConverterIgnoringMaps(WaitList.class).readDocument(json.getBytes(), WaitList.class).get();
            return Response.success(_waitList, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            VolleyError err = new VolleyError(e);
            return Response.error(err);
        }
    }
}
