/*
 * Fetches reward transactions for a list of orders with a GET to a URL built from those orders,
 * and turns the document collection in the reply into a GetRewardTransactionResponse. ApiRequest
 * handles dispatch and delivery, so this class supplies only the URL and the parsing in
 * getResponse.
 */
package com.talmetec.talmetec.api.request.reward;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.response.reward.GetRewardTransactionResponse;
import com.talmetec.talmetec.model.order.Order;
import com.talmetec.talmetec.model.reward.RewardTransaction;
import com.talmetec.talmetec.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class GetOrderRewardsRequest extends ApiRequest<GetRewardTransactionResponse> {

	public GetOrderRewardsRequest(ArrayList<Order> orders, Response.Listener<GetRewardTransactionResponse> listener, Response.ErrorListener errorListener) {
		super(Request.Method.GET, UrlBuilder.getOrderRewardTransactionsUrl(orders), GetRewardTransactionResponse.class, listener, errorListener);
	}

	/**
	 * Reads the payload, decodes it as a collection of RewardTransaction with the IgnoringMaps
	 * converter, and copies the list into a new ArrayList for the response. Any exception, such as
	 * a parse failure or a null list making the ArrayList copy throw, becomes a Response.error, so
	 * Volley calls the error listener instead of the success listener.
	 */
	@Override
	protected Response<GetRewardTransactionResponse> getResponse(NetworkResponse networkResponse) {
		try {
			String payload = getPayloadStringResponse(networkResponse);
			List<RewardTransaction> list = (List<RewardTransaction>) AppUtils.createJsonApiConverterIgnoringMaps(RewardTransaction.class).readDocumentCollection(payload.getBytes(), RewardTransaction.class).get();
			GetRewardTransactionResponse rewardTransactionResponse = new GetRewardTransactionResponse(new ArrayList<>(list));
			return Response.success(rewardTransactionResponse, HttpHeaderParser.parseCacheHeaders(networkResponse));
		} catch (Exception e) {
			return Response.error(new VolleyError(e));
		}
	}
}
