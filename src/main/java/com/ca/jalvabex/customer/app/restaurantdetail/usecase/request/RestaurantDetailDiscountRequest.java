/*
 * Carries a restaurant id, an sn and a shipping type for a restaurant discount query, all set once
 * through the constructor.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase.request;

import ca.jalvabex.common.base.request.BaseRequest;

public class RestaurantDetailDiscountRequest extends BaseRequest {
    private String restaurantId;
    private String sn;
    private int shippingType;

    public RestaurantDetailDiscountRequest(String id,String sn,int shippingType) {
        restaurantId = id;
        this.sn = sn;
        this.shippingType = shippingType;
    }
}
