/*
 * Fetches one customer's orders, upcoming or past by a flag that shapes the URL, and parses the
 * body as a JSON:API collection of Order. Address, AmountDeduction, LineItem and FortuneCookie are
 * registered so that related resources of those types can be resolved on each order. The listener
 * gets a GetOrdersResponse over a copied list, and failures reach the error listener.
 */
package com.talmetec.talmetec.api.request.order;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.response.order.GetOrdersResponse;
import com.talmetec.talmetec.model.order.AmountDeduction;
import com.talmetec.talmetec.model.order.FortuneCookie;
import com.talmetec.talmetec.model.order.LineItem;
import com.talmetec.talmetec.model.order.Order;
import com.talmetec.talmetec.model.user.Address;
import com.talmetec.talmetec.util.AppUtils;
import com.github.jasminb.jsonapi.JSONAPIDocument;

import java.util.ArrayList;
import java.util.List;

public class GetOrdersRequest extends ApiRequest<GetOrdersResponse> {
    public GetOrdersRequest(int customerId, boolean isUpcoming, Response.Listener<GetOrdersResponse> listener, Response.ErrorListener errorListener) {
        // Method 0 is Volley's Method.GET.
        super(0, UrlBuilder.getOrdersUrl(customerId, isUpcoming), GetOrdersResponse.class, listener, errorListener);
    }

    @Override
    protected Response<GetOrdersResponse> getResponse(NetworkResponse response) {
        try {
            String jsonString = getStringResponse(response);
            JSONAPIDocument<List<Order>> orderList = AppUtils
                    .createJsonApiConverterIgnoringMaps(Order.class, Address.class, AmountDeduction.class, LineItem.class, FortuneCookie.class)
                    .readDocumentCollection(jsonString.getBytes(), Order.class);
            // The orders are copied into an ArrayList for the response. A document with no data
            // makes that constructor throw NullPointerException, which the catch below turns into
            // an error response.
            return Response.success(new GetOrdersResponse(new ArrayList<Order>(orderList.get())), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
