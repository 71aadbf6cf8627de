/*
 * Keeps one shared list of special-offer observers and forwards each notifyObserver call to them
 * in registration order; the list holds strong references, so an observer stays reachable until it
 * is unregistered.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.observer;

import com.ca.jalvabex.customer.app.p_restaurant.detail.model.ReceiveCouponBean;

import java.util.ArrayList;
import java.util.List;

public class RequestRestaurantSpecialOffersSubscription {
    private final List<RequestRestaurantSpecialOffersObserver> observers = new ArrayList<>();

    private RequestRestaurantSpecialOffersSubscription() {
    }

    public void registerSpecialOffersObserver(RequestRestaurantSpecialOffersObserver observer) {
        observers.add(observer);
    }

    public void unregisterSpecialOffersObserver(RequestRestaurantSpecialOffersObserver observer) {
        observers.remove(observer);
    }

    public static RequestRestaurantSpecialOffersSubscription getInstance() {
        return SingleTon.INSTANCE;
    }

    /**
     * Null entries, which add accepts, are skipped, and an observer registered twice is called
     * twice. A callback must not register or unregister here, since changing the ArrayList during
     * the for-each makes its iterator throw ConcurrentModificationException.
     */
    public void notifyObserver(ReceiveCouponBean receiveCouponBean, int shippingType) {
        for (RequestRestaurantSpecialOffersObserver observer : observers) {
            if (observer != null) {
                observer.toRequest(receiveCouponBean, shippingType);
            }
        }
    }

    private static class SingleTon {
        private static RequestRestaurantSpecialOffersSubscription INSTANCE = new RequestRestaurantSpecialOffersSubscription();
    }
}
