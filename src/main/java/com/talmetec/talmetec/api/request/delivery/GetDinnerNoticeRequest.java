/*
 * Fetches dinner notices for a delivery group at a location and times the call with a performance
 * event. The event starts when the request object is constructed and ends at the top of
 * getResponse. The measured span therefore covers everything from construction until the response
 * arrives, but not parsing. The JSON:API collection is copied into a list, which is empty when the
 * reply has no data, and wrapped in a GetDinnerNoticeResponse.
 */
package com.talmetec.talmetec.api.request.delivery;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.response.delivery.GetDinnerNoticeResponse;
import com.talmetec.talmetec.managers.PerformanceManager;
import com.talmetec.talmetec.model.analytics.EmbraceMoment;
import com.talmetec.talmetec.model.delivery.DinnerNotice;
import com.talmetec.talmetec.util.AppUtils;
import com.github.jasminb.jsonapi.JSONAPIDocument;

import java.util.ArrayList;
import java.util.List;

public class GetDinnerNoticeRequest extends ApiRequest<GetDinnerNoticeResponse> {

    public GetDinnerNoticeRequest(int delieryGroupId, double lat, double lng, Response.Listener<GetDinnerNoticeResponse> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getDinnerNoticesUrl(delieryGroupId, lat, lng),
                GetDinnerNoticeResponse.class, listener, errorListener);
        PerformanceManager.INSTANCE.startEmbraceEvent(EmbraceMoment.REQUEST_DELIVERY_DINER_NOTICES);
    }

    @Override
    protected Response<GetDinnerNoticeResponse> getResponse(NetworkResponse response) {
        // The event is ended before the try block, so it ends even when parsing fails.
        PerformanceManager.INSTANCE.endEmbraceEvent(EmbraceMoment.REQUEST_DELIVERY_DINER_NOTICES);
        try {
            String json = getStringResponse(response);
            // Only DinnerNotice is registered with the converter. Any failure while reading the
            // collection drops to the catch below.
            JSONAPIDocument<List<DinnerNotice>> document = AppUtils.createJsonApiConverterIgnoringMaps(DinnerNotice.class)
                    .readDocumentCollection(json.getBytes(), DinnerNotice.class);
            ArrayList<DinnerNotice> notices;
            // Null data becomes an empty list, so a successful response never carries a null list.
            if (document.get() == null) {
                notices = new ArrayList<>();
            } else {
                notices = new ArrayList<>(document.get());
            }
            GetDinnerNoticeResponse getDinnerNoticeResponse = new GetDinnerNoticeResponse(notices);

            return Response.success(getDinnerNoticeResponse, com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
