/*
 * Fetches the membership cancellation reasons with a GET and reads the body as a JSON:API
 * collection of CancellationOptionItem, using the converter AppUtils builds to ignore map fields.
 * The items are then wrapped in a CancellationOptions for the listener, the headers give the cache
 * entry, and any failure is reported as a VolleyError.
 */
package com.talmetec.talmetec.api.request.intercom;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.model.membership.membershipCancellation.CancellationOptionItem;
import com.talmetec.talmetec.model.membership.membershipCancellation.CancellationOptions;
import com.talmetec.talmetec.util.AppUtils;
import com.github.jasminb.jsonapi.JSONAPIDocument;

import java.util.ArrayList;
import java.util.List;

/** Loads the reasons offered for cancelling a membership (a JSON:API collection of cancellation options). */
public class GetMembershipCancellationOptionsRequest extends ApiRequest<CancellationOptions> {

    public GetMembershipCancellationOptionsRequest(Response.Listener<CancellationOptions> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getCancellationReasons(), CancellationOptions.class, listener, errorListener);
    }

    @Override
    protected Response<CancellationOptions> getResponse(NetworkResponse response) {
        try {
            // getBytes() with no argument turns the body text back into bytes for the converter
            // using the platform's default charset.
            JSONAPIDocument<List<CancellationOptionItem>> document = AppUtils.createJsonApiConverterIgnoringMaps(CancellationOptionItem.class)
                    .readDocumentCollection(getStringResponse(response).getBytes(), CancellationOptionItem.class);
            CancellationOptions options = new CancellationOptions();
            // A document with no data gives an empty list, so this path never sets null data;
            // otherwise the items are copied into a new ArrayList.
            options.setData(document.get() == null ? new ArrayList<>() : new ArrayList<>(document.get()));
            return Response.success(options, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
