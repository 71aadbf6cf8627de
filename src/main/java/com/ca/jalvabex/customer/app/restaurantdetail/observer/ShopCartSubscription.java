/*
 * Singleton broadcaster for three cart events: a shared-delivery result code with its share id, an
 * updated mini cart wrapper, and a request to reload the mini cart for a shop. Each broadcast
 * walks the registered observers in registration order and calls the matching ShopCartObserver
 * method on every non-null entry; observers keeping the empty default body for that method do
 * nothing.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.observer;

import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper;

import java.util.ArrayList;

public class ShopCartSubscription {
    private ArrayList<ShopCartObserver> mObserverMap = new ArrayList<>();

    private ShopCartSubscription() {
    }

    public static ShopCartSubscription getInstance() {
        return SingleTon.INSTANCE;
    }

    /**
     * Null and duplicate observers are accepted; a duplicate is called once per copy on each
     * broadcast.
     */
    public void registerShopCartObserver(ShopCartObserver shopCartObserver) {
        this.mObserverMap.add(shopCartObserver);
    }

    public void unregisterShopObserver(ShopCartObserver shopCartObserver) {
        this.mObserverMap.remove(shopCartObserver);
    }

    /**
     * A callback must not register or unregister during a broadcast, since changing the ArrayList
     * inside the for-each makes its iterator throw ConcurrentModificationException.
     */
    public void notifyAll(int error, String shareId) {
        if (!mObserverMap.isEmpty()) {
            for (ShopCartObserver shopCartObserver : this.mObserverMap) {
                if (shopCartObserver != null) {
                    shopCartObserver.onUpdateShareDelivery(error, shareId);
                }
            }
        }
    }

    public void notifyAll(MiniShopCartBeanWrapper miniShopCartBean, String cartShareId) {
        if (!mObserverMap.isEmpty()) {
            for (ShopCartObserver shopCartObserver : this.mObserverMap) {
                if (shopCartObserver != null) {
                    shopCartObserver.onUpdate(miniShopCartBean, cartShareId);
                }
            }
        }
    }

    public void afreshRequestMiniShopCart(String shopId, String shareId) {
        if (!mObserverMap.isEmpty()) {
            for (ShopCartObserver shopCartObserver : this.mObserverMap) {
                if (shopCartObserver != null) {
                    shopCartObserver.onAfreshRequestMiniShopCart(shopId, shareId);
                }
            }
        }
    }

    private static class SingleTon {
        private static final ShopCartSubscription INSTANCE = new ShopCartSubscription();
    }
}
