/*
 * Pairs each filter display type with the string code that RestaurantFilterAdapter compares
 * against a filter item's display type.
 */
package com.ca.jalvabex.customer.app.restaurants.view.adapter;

/**
 * Filter items display Type
 */
enum DisplayType {
    display_type_0("0"),
    display_type_1("1"),
    display_type_super_coupon("2");

    public String displayType;

    DisplayType(String displayType) {
        this.displayType = displayType;
    }

}
