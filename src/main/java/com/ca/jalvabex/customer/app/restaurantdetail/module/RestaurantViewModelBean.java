/*
 * Pairs a shipping type with a payload of any type; both are fixed at construction and only read
 * afterwards.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module;

public class RestaurantViewModelBean<T> {

    private int shippingType;
    private T data;

    public RestaurantViewModelBean(int shippingType, T data) {
        this.shippingType = shippingType;
        this.data = data;
    }

    public int getShippingType() {
        return shippingType;
    }

    public T getData() {
        return data;
    }
}
