/*
 * Loads the user profile with a GET, parses it with Gson into a User, and wraps that in
 * GetUserResponse. While parsing, if the user has a service region, it starts an order fetch
 * through the application's OrderService. When that fetch yields no orders, it reports a
 * referral_ready action to Branch and logs the event to analytics. The profile response is built
 * and returned whatever the order fetch yields.
 */
package com.talmetec.talmetec.api.request.user;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.response.user.GetUserResponse;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.managers.AnalyticsManager;
import com.talmetec.talmetec.model.user.User;
import com.talmetec.talmetec.service.OrderService;
import com.google.gson.Gson;

import io.branch.referral.Branch;

public class GetUserRequest extends ApiRequest<GetUserResponse> {

    /**
     * Obtained from the application's user service in the constructor, so the application instance
     * and its user service must exist before this request is created.
     */
    private final OrderService orderService;

    public GetUserRequest(Response.Listener<GetUserResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, UrlBuilder.getUserUrl(), GetUserResponse.class, listener, errorListener);
        orderService = TalmetecApplication.getInstance().getUserService().getOrderService();
    }

    @Override
    protected Response<GetUserResponse> getResponse(NetworkResponse networkResponse) {
        try {
            String json = getStringResponse(networkResponse);
            User user = new Gson().fromJson(json, User.class);
            GetUserResponse getUserResponse = new GetUserResponse(user);
            // TextUtils.isEmpty treats null and empty alike, so only users with a non-empty
            // service_region_id trigger the order check. If Gson parses the body to null, the
            // field access throws, and the catch below turns that into an error response.
            if (!TextUtils.isEmpty(user.service_region_id)) {
                // A registered user without any order is ready for the referral flow
                orderService.fetchOrders(1, true).then(orders -> {
                    if (((java.util.Collection<?>) orders).isEmpty()) {
                        Branch.getAutoInstance(TalmetecApplication.getInstance()).userCompletedAction("referral_ready");
                        AnalyticsManager.logMessage("referral ready: registered user doesn't have any order");
                    }
                    return orders;
                });
            }
            return Response.success(getUserResponse, HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (Exception e) {
            // The exception is logged at info level before it is wrapped, so parse failures show
            // in logcat as well as reaching the error listener.
            Log.i("error: ", e.toString());
            return Response.error(new VolleyError(e));
        }
    }
}
