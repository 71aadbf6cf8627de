/*
 * Fetches a list of memberships over GET and wraps them in a GetMembershipsResponse, choosing the
 * parser by a flag fixed at construction. With the flag set, the body is read as a plain JSON
 * array through the shared Gson instance. Otherwise it is read as a JSON:API collection of
 * Membership resources. Either way the listener receives a fresh list, which stays empty when the
 * parser yields nothing. Any exception while parsing becomes a VolleyError for the error listener.
 */
package com.talmetec.talmetec.api.request.membership;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.response.membership.GetMembershipsResponse;
import com.talmetec.talmetec.model.membership.Membership;
import com.talmetec.talmetec.util.AppUtils;
import com.talmetec.talmetec.util.GsonHelper;
import com.github.jasminb.jsonapi.JSONAPIDocument;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

public class GetMembershipsRequest extends ApiRequest<GetMembershipsResponse> {
    /**
     * Selects the parsing path in getResponse: true reads a bare JSON array, false reads a
     * JSON:API document.
     */
    final boolean isSubscribedRequest;

    public GetMembershipsRequest(String memberTypeUrl, Response.Listener<GetMembershipsResponse> listener, Response.ErrorListener errorListener, boolean isSubscribed) {
        super(Method.GET, memberTypeUrl, GetMembershipsResponse.class, listener, errorListener);
        this.isSubscribedRequest = isSubscribed;
    }

    @Override
    protected Response<GetMembershipsResponse> getResponse(NetworkResponse response) {
        try {
            final String jsonString = getStringResponse(response);
            ArrayList<Membership> memberships = new ArrayList<>();
            if (this.isSubscribedRequest) {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // Membership objects instead of generic maps.
                final Type membershipListType = new TypeToken<ArrayList<Membership>>(){}.getType();
                ArrayList<Membership> membershipsList = GsonHelper.getGson().fromJson(jsonString, membershipListType);
                if (membershipsList != null) {
                    memberships.addAll(membershipsList);
                }
            } else {
                final JSONAPIDocument<List<Membership>> membershipJsonApi = AppUtils
                        .createJsonApiConverterIgnoringMaps(Membership.class)
                        .readDocumentCollection(jsonString.getBytes(), Membership.class);

                // A document with no primary data leaves the list empty, instead of passing null
                // to addAll, which would throw.
                if (membershipJsonApi != null && membershipJsonApi.get() != null) {
                    memberships.addAll(membershipJsonApi.get());
                }
            }
            return Response.success(new GetMembershipsResponse(memberships), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
