/*
 * Declares the callback that is told which shipping address the main screen has switched to.
 */
package com.ca.jalvabex.customer.app.mainv2.observer;

import com.ca.jalvabex.customer.dao.address.ShippingAddress;

/**
 * 主界面切换收货地址
 */
public interface ChangeAddressObserver {

    void onChangeShippingAddress(ShippingAddress mCurrentShippingAddress);

}
