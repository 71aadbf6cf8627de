/*
 * Requests a user's referral promo with a GET to a URL built from the user's UUID, and decodes the
 * reply into a ReferralPromo document.
 */
package com.talmetec.talmetec.api.request.user;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.model.benefit.ReferralPromo;
import com.talmetec.talmetec.util.AppUtils;

public class GetUserReferralPromoRequest extends ApiRequest<ReferralPromo> {

    public GetUserReferralPromoRequest(String userUuid, Response.Listener<ReferralPromo> listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, UrlBuilder.getUserReferralPromoUrl(userUuid), ReferralPromo.class, listener, errorListener);
    }

    /**
     * Reads the body with getStringResponse rather than getPayloadStringResponse, then decodes it
     * with the IgnoringMaps converter for ReferralPromo. The cast assumes the document holds that
     * type, and any failure, including a cast error, reaches the error listener as a VolleyError.
     */
    @Override
    protected Response<ReferralPromo> getResponse(NetworkResponse networkResponse) {
        try {
            String payload = getStringResponse(networkResponse);
            ReferralPromo referralPromo = (ReferralPromo) AppUtils.createJsonApiConverterIgnoringMaps(ReferralPromo.class).readDocument(payload.getBytes(), ReferralPromo.class).get();
            return Response.success(referralPromo, HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
