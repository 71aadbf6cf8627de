/*
 * Network use case, built on LoadingNetUseCase with the page's lifecycle owner, that turns a
 * BulkAddressRequest into the first bulk address GET call.
 */
package com.ca.jalvabex.customer.app.address.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.address.api.BulkAddressService;
import com.ca.jalvabex.customer.app.address.model.BulkAddressBean;

import io.reactivex.Observable;

import java.util.List;

public class BulkAddressUseCase extends LoadingNetUseCase<BulkAddressRequest, List<BulkAddressBean>, ExtraData> {

    public BulkAddressUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<List<BulkAddressBean>, ExtraData>> getObserver(BulkAddressRequest request) {
        // The request carries only one serial, so the bulk delivery serial fills both the
        // bulk_delivery_sn and bulkSn query parameters.
        return FTRetrofitClientV3.INSTANCE.getService(BulkAddressService.class)
                .getBulkDeliveryAddresses(request.getBulkDeliverySn(), request.getBulkDeliverySn(),
                        request.getLatitude(), request.getLongitude());
    }
}
