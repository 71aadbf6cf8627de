/*
 * Requests one user's reward balance with a GET to a URL built from the user's UUID, and parses
 * the reply into a single UserRewardBalance document.
 */
package com.talmetec.talmetec.api.request.reward;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.model.reward.UserRewardBalance;
import com.talmetec.talmetec.util.AppUtils;

public class GetUserRewardPointsRequest extends ApiRequest<UserRewardBalance> {

	public GetUserRewardPointsRequest(String userUuid, Response.Listener<UserRewardBalance> listener, Response.ErrorListener errorListener) {
		super(Request.Method.GET, UrlBuilder.getUserRewardBalanceUrl(userUuid), UserRewardBalance.class, listener, errorListener);
	}

	/**
	 * Decodes the payload string with the converter from createJsonApiConverter, not the
	 * IgnoringMaps variant that the order-rewards request uses. A parse failure, a wrong cast or
	 * any other exception is wrapped in a VolleyError, so the error listener runs with the cause
	 * attached.
	 */
	@Override
	protected Response<UserRewardBalance> getResponse(NetworkResponse networkResponse) {
		try {
			String payload = getPayloadStringResponse(networkResponse);
			UserRewardBalance userRewardBalance = (UserRewardBalance) AppUtils.createJsonApiConverter(UserRewardBalance.class).readDocument(payload.getBytes(), UserRewardBalance.class).get();
			return Response.success(userRewardBalance, HttpHeaderParser.parseCacheHeaders(networkResponse));
		} catch (Exception e) {
			return Response.error(new VolleyError(e));
		}
	}
}
