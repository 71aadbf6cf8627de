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
import com.talmetec.talmetec.model.voucher.DealDetail;
import com.talmetec.talmetec.util.AppUtils;

/**
 * Deals (vouchers): a deal's detail page.
 */
public class DealService extends BaseService {

    public DealService(Context context) {
        super(context);
    }

    /** Resolves with the deal's {@link DealDetail} (a JSON:API document), or fails with the request's error. */
    public Promise getDealDetail(String dealId) {
        return new Promise((callback, errorCallback) -> {
            ApiRequest<DealDetail> request = new ApiRequest<DealDetail>(Request.Method.GET, UrlBuilder.getDealDetailUrl(dealId),
                    DealDetail.class, callback::apply, errorCallback::apply) {
                @Override
                protected Response<DealDetail> getResponse(NetworkResponse response) {
                    try {
                        DealDetail detail = AppUtils.createJsonApiConverterIgnoringMaps(DealDetail.class)
                                .readDocument(getStringResponse(response).getBytes(), DealDetail.class).get();
                        return Response.success(detail, HttpHeaderParser.parseCacheHeaders(response));
                    } catch (Exception e) {
                        return Response.error(new VolleyError(e));
                    }
                }
            };
            TalmetecApplication.getRequestQueue().add(request);
        });
    }
}
