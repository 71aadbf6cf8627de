package com.talmetec.talmetec.api.response.order;

import com.talmetec.talmetec.model.order.Order;

import java.util.ArrayList;

/**
 * One page of the customer's orders, as GetOrdersRequest reads it.
 */
public class GetOrdersResponse {

    private final ArrayList<Order> orders;

    public GetOrdersResponse(ArrayList<Order> orders) {
        this.orders = orders;
    }

    public ArrayList<Order> getOrders() {
        return orders;
    }
}
