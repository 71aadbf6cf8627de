/*
 * Presenter that loads bulk delivery addresses and passes them to the attached view. attachView
 * must run before getBulkDeliveryAddresses because it creates the use case bound to the view's
 * lifecycle owner; an earlier call throws a NullPointerException. Only a successful response
 * reaches the view.
 */
package com.ca.jalvabex.customer.app.address.presenter;

import ca.jalvabex.common.base.presenter.BasePresenter;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.address.contacts.BulkAddressContact;
import com.ca.jalvabex.customer.app.address.model.BulkAddressBean;
import com.ca.jalvabex.customer.app.address.usecase.BulkAddressRequest;
import com.ca.jalvabex.customer.app.address.usecase.BulkAddressUseCase;

import java.util.List;

public class BulkAddressPresenter extends BasePresenter<BulkAddressContact.View> implements BulkAddressContact.Presenter {
    private BulkAddressUseCase bulkAddressUseCase;
    @Override
    public void attachView(BulkAddressContact.View view) {
        super.attachView(view);
        // A new use case is built on each attach, so a re-attached view gets one bound to its own
        // lifecycle owner.
        bulkAddressUseCase = new BulkAddressUseCase(view.getPageLifecycleOwner());
    }

    @Override
    public void getBulkDeliveryAddresses(BulkAddressRequest request) {
        bulkAddressUseCase.execute(request, new BizResultObserver<List<BulkAddressBean>, ExtraData>() {
            @Override
            protected void onApiError(int code, String errMsg, Throwable e) {

            }

            @Override
            protected void success(BaseResponse2<List<BulkAddressBean>, ExtraData> delivery_address_list) {
                // The view may have been detached while the request was in flight, and this check
                // prevents a NullPointerException in that case. getData is passed on unchanged,
                // even when it is null.
                if(getView() != null) {
                    getView().showBulkAddressList(delivery_address_list.getData());
                }
            }

            @Override
            protected void onBusinessError(int err, String errMsg, BaseResponse2<List<BulkAddressBean>, ExtraData> result) {
            }
        });
    }

}
