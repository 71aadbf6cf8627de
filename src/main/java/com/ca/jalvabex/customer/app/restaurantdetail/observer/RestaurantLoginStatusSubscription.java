/*
 * Shared singleton list of login-status observers; notifyObserver calls onLoginChanged on each
 * non-null entry in registration order, and nothing describing the change is passed along.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.observer;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class RestaurantLoginStatusSubscription {
    private final List<RestaurantLoginStatusObserver> observers = new ArrayList<>();

    private RestaurantLoginStatusSubscription() {
    }

    public void registerLoginStatusObserver(RestaurantLoginStatusObserver observer) {
        observers.add(observer);
    }

    /**
     * Removes only the first equal entry, so an observer registered twice needs two calls here or
     * it is still notified once.
     */
    public void unregisterObserver(RestaurantLoginStatusObserver observer) {
        observers.remove(observer);
    }

    public static RestaurantLoginStatusSubscription getInstance() {
        return SingleTon.INSTANCE;
    }

    public void notifyObserver() {
        for (RestaurantLoginStatusObserver observer : observers) {
            if (observer != null) {
                observer.onLoginChanged();
            }
        }
    }

    private static class SingleTon {
        private static RestaurantLoginStatusSubscription INSTANCE = new RestaurantLoginStatusSubscription();
    }
}
