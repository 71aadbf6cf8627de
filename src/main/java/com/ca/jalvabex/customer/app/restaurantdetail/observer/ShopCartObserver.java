/*
 * Cart callback contract whose three methods all have empty default bodies, so an implementer
 * overrides only the events it handles.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.observer;

import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper;

public interface ShopCartObserver {

    default void onUpdateShareDelivery(int errorCode, String shareId) {

    }

    default void onUpdate(MiniShopCartBeanWrapper beanWrapper, String shareId) {

    }

    default void onAfreshRequestMiniShopCart(String shopId, String shareId){

    }
}
