/*
 * Asks the server to change an order's delivery address. The request pairs an order serial with
 * the chosen address id and is passed as is to updateOrderAddress. The returned
 * UpdateAddressResultBean says whether payment is needed and exposes an update record id. That id
 * is the same kind of value that UpdateOrderAddressCommitUseCase.Request takes.
 */
package com.ca.jalvabex.customer.app.address_v2.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.request.BaseRequest;
import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.address_v2.api.AddressV2ApiService;
import com.ca.jalvabex.customer.app.address_v2.module.UpdateAddressResultBean;

import io.reactivex.Observable;

public class UpdateAddressUseCase extends LoadingNetUseCase<UpdateAddressUseCase.Request, UpdateAddressResultBean, ExtraData> {

    public UpdateAddressUseCase(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected Observable<BaseResponse2<UpdateAddressResultBean, ExtraData>> getObserver(Request request) {
        return FTRetrofitClientV3.INSTANCE.getService(AddressV2ApiService.class).updateOrderAddress(request);
    }

    /**
     * Neither field is checked, so a null order serial or address id goes to the service as it is.
     */
    public static class Request extends BaseRequest {
        private String orderSn;
        private String addressId;

        public Request(String orderSn, String addressId){
            this.orderSn = orderSn;
            this.addressId = addressId;
        }
    }
}
