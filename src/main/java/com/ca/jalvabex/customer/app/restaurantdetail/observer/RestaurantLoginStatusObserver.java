/*
 * Callback for a change in login state; it passes no details of the change.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.observer;

public interface RestaurantLoginStatusObserver {
    void onLoginChanged();
}
