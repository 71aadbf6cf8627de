/*
 * View contract for the user address screen: it exposes its lifecycle owner, shows a list of
 * shipping addresses and updates the list after one address is deleted.
 */
package com.ca.jalvabex.customer.app.address.contacts;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.iml.IView;

import com.ca.jalvabex.customer.dao.address.ShippingAddress;

import java.util.List;

public interface UserAddressContact {
    interface View extends IView {
        LifecycleOwner getPageLifecycleOwner();

        void showShippingAddressList(List<ShippingAddress> delivery_addresses);

        void refreshDeletedAddressList(ShippingAddress address);
    }
}
