/*
 * Commits an order address change. The request holds an update record id and the order serial and
 * is sent unchanged to updateOrderAddressCommit. The returned bean's shouldPaymentOrder tells the
 * caller whether a payment order follows.
 */
package com.ca.jalvabex.customer.app.address_v2.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.request.BaseRequest;
import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.address_v2.api.AddressV2ApiService;
import com.ca.jalvabex.customer.app.address_v2.module.UpdateOrderAddressCommitResultBean;

import io.reactivex.Observable;

public class UpdateOrderAddressCommitUseCase extends LoadingNetUseCase<UpdateOrderAddressCommitUseCase.Request, UpdateOrderAddressCommitResultBean, ExtraData> {

    public UpdateOrderAddressCommitUseCase(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected Observable<BaseResponse2<UpdateOrderAddressCommitResultBean, ExtraData>> getObserver(Request request) {
        return FTRetrofitClientV3.INSTANCE.getService(AddressV2ApiService.class)
                .updateOrderAddressCommit(request);
    }

    public static class Request extends BaseRequest {
        private final String updateRecordId;
        private final String orderSn;

        /**
         * The constructor takes the record id first and the order serial second. That order
         * differs from UpdateAddressUseCase.Request, which takes the order serial first. Both
         * arguments are strings, so swapping them still compiles.
         */
        public Request(String updateRecordId, String sn){
            this.updateRecordId = updateRecordId;
            this.orderSn = sn;
        }
    }

}
