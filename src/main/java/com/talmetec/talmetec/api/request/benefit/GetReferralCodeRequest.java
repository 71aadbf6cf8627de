/*
 * Requests the user's referral code with a GET whose URL is built from the referrer id, and turns
 * the reply's referral_code field into a GetReferralCodeResponse. getBody and getResponse are
 * overrides that the ApiRequest base and Volley call. The constructor keeps the id so that getBody
 * can read it later.
 */
package com.talmetec.talmetec.api.request.benefit;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.response.benefit.GetReferralCodeResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the user's referral code; the referrer id, when non-zero, is sent in the URL query, as
 * a GET carries no body (the JSON body below is not sent).
 */
public class GetReferralCodeRequest extends ApiRequest<GetReferralCodeResponse> {

    /**
     * Zero means there is no referrer, and getBody then returns null instead of a JSON object.
     */
    private final int mReferrerId;

    public GetReferralCodeRequest(int referrerId, Response.Listener<GetReferralCodeResponse> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getReferralCodeUrl(referrerId), GetReferralCodeResponse.class, listener, errorListener);
        mReferrerId = referrerId;
    }

    /**
     * For a referrer id of 42, this yields the bytes of {"referrer_id":42}. For an id of 0, no
     * object is built and the result stays null.
     */
    @Override
    public byte[] getBody() {
        byte[] res = null;
        if (mReferrerId != 0) {
            JSONObject body = new JSONObject();

            try {
                body.put("referrer_id", mReferrerId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            res = body.toString().getBytes();
        }
        return res;
    }

    @Override
    protected Response<GetReferralCodeResponse> getResponse(NetworkResponse response) {
        try {
            String json = getStringResponse(response);

            JSONObject object = new JSONObject(json);

            // optString yields a default instead of throwing when referral_code is missing, so a
            // reply without the field still succeeds.
            String referralCode = object.optString("referral_code");
            GetReferralCodeResponse getReferralCodeResponse = new GetReferralCodeResponse(referralCode);
            return Response.success(getReferralCodeResponse, com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
