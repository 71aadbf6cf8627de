/*
 * Fetches patch order info by passing a GetPatchOrderInfoRequest to the online payment API
 * service's requestPatchOrder and yielding a PatchOrderInfoBean, with the lifecycle owner handed
 * to the base use case.
 */
package com.ca.jalvabex.customer.app.onlinepay.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.onlinepay.api.OnlinePaymentApiService;
import com.ca.jalvabex.customer.app.onlinepay.bean.PatchOrderInfoBean;

import io.reactivex.Observable;

public class GetPatchOrderInfoUseCase extends LoadingNetUseCase<GetPatchOrderInfoRequest, PatchOrderInfoBean, ExtraData> {

    public GetPatchOrderInfoUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<PatchOrderInfoBean, ExtraData>> getObserver(GetPatchOrderInfoRequest requestValue) {
        // Looks up the service on the shared FTRetrofitClientV3 instance at each call and returns
        // its Observable as is.
        return FTRetrofitClientV3.INSTANCE.getService(OnlinePaymentApiService.class).requestPatchOrder(requestValue);
    }
}
