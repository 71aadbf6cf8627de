/*
 * Callback contract that receives a coupon bean and a shipping type for a request.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.observer;

import com.ca.jalvabex.customer.app.p_restaurant.detail.model.ReceiveCouponBean;

public interface RequestRestaurantSpecialOffersObserver {
    void toRequest(ReceiveCouponBean item, int shippingType);
}
