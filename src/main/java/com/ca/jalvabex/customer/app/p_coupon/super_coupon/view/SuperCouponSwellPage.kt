/*
 * Pages that can open the swell dialog, each with the source string sent to tracking.
 */
package com.ca.jalvabex.customer.app.p_coupon.super_coupon.view

enum class SuperCouponSwellPage(val source: String) {

    LANDING("landingPage"),

    RESTAURANT_DETAIL("restaurant"),

    ORDER("order");

}
