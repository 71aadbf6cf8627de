/*
 * Contract between the bulk address screen and its presenter: the presenter is asked to load
 * addresses for a request, and it answers by handing the resulting list to the view.
 */
package com.ca.jalvabex.customer.app.address.contacts;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

import com.ca.jalvabex.customer.app.address.model.BulkAddressBean;
import com.ca.jalvabex.customer.app.address.usecase.BulkAddressRequest;

import java.util.List;

public interface BulkAddressContact {
    interface View extends IView{
        LifecycleOwner getPageLifecycleOwner();

        void showBulkAddressList(List<BulkAddressBean> delivery_addresses);
    }

    interface Presenter extends IPresenter<View> {
        void getBulkDeliveryAddresses(BulkAddressRequest request);
    }
}
