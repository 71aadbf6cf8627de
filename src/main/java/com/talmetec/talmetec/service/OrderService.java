package com.talmetec.talmetec.service;

import android.content.Context;

import com.android.volley.Request;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.promise.Promise;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.request.order.GetOrdersRequest;
import com.talmetec.talmetec.api.response.base.BaseResponse;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.model.order.Order;
import com.talmetec.talmetec.model.order.OrderImpl;

import java.util.ArrayList;

/**
 * The signed-in user's current orders (the first page of those still running), refreshed on demand, and an order's
 * cancellation. Callers also reach it as the order list, order status and order updates service.
 */
public class OrderService extends BaseService {
    private ArrayList<Order> orders = new ArrayList<>();

    public OrderService(Context context) {
        super(context);
    }

    /**
     * Loads a page of the user's orders (with the ones still running when {@code upcoming}); resolves with them.
     */
    public Promise fetchOrders(int page, boolean upcoming) {
        return new Promise((callback, errorCallback) -> TalmetecApplication.getRequestQueue().add(
                new GetOrdersRequest(page, upcoming, response -> {
                    if (page == 1 && upcoming) {
                        orders = response.getOrders();
                    }
                    callback.apply(response.getOrders());
                }, errorCallback::apply)));
    }

    /**
     * Reloads the current orders; resolves with them.
     */
    public Promise refresh() {
        return fetchOrders(1, true);
    }

    public Promise refreshOrders(Object ignored) {
        return refresh();
    }

    /**
     * Reloads the current orders and resolves with the one of this number (null when it is no longer among them).
     */
    public Promise checkOrderStatus(String orderNumber) {
        return refresh().then(result -> {
            for (Order order : orders) {
                if (order.number != null && order.number.equals(orderNumber)) {
                    return order;
                }
            }
            return null;
        });
    }

    public ArrayList<Order> getOrders() {
        return orders;
    }

    public int getOrderCount() {
        return orders.size();
    }

    /**
     * Cancels the order of this number; resolves with the server's answer.
     */
    public Promise cancelOrder(String orderNumber) {
        return new Promise((callback, errorCallback) -> TalmetecApplication.getRequestQueue().add(
                new ApiRequest<>(Request.Method.POST, UrlBuilder.cancelOrderUrl(orderNumber), BaseResponse.class,
                        response -> {
                            refresh();
                            callback.apply(response);
                        }, errorCallback::apply)));
    }

    public Promise cancelOrder(OrderImpl order) {
        return cancelOrder(order.getOrderNumber());
    }

    public void clear() {
        orders = new ArrayList<>();
    }

    /** {@link #clear()} under the sign-out code's name. */
    public void reset() {
        clear();
    }
}
