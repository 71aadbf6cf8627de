/*
 * Seven string constants, one per tracked event named by its field: order creation, payment
 * success, the first-time variants of both, and three page views.
 */
package com.ca.jalvabex.customer.app.analytics.adjust;

public class AdjustContacts {
    public static final String CREATE_ORDER = "ueis5u";
    public static final String PAY_SUCCESS = "1pqm49";
    public static final String CREATE_ORDER_FIRST = "vm7xjt";
    public static final String PAY_SUCCESS_FIRST = "srs96i";
    public static final String HOME_PAGE_VIEW = "k0e6k6";
    public static final String RESTAURANT_PAGE_VIEW = "ykjdew";
    public static final String CONFIRM_ORDER_PAGE_VIEW = "5u5kww";
}
