/*
 * Serializable wrapper exposing one OrderSellTicketEmailBindEntity through a read-only getter.
 */
package com.ca.jalvabex.customer.app.order.model;

import java.io.Serializable;

public class OrderSellTicketMockEntity implements Serializable {
    private OrderSellTicketEmailBindEntity  ticketBindingInfo;

    public OrderSellTicketEmailBindEntity getTicketBindingInfo() {
        return ticketBindingInfo;
    }
}
