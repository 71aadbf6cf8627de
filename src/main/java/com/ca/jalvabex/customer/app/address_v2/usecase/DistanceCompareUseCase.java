/*
 * Sends a DistanceCompareRequest to the distanceCompare endpoint and returns the server's
 * DistanceCompareResultModel. The LoadingNetUseCase base class, bound to the given LifecycleOwner,
 * runs the returned Observable.
 */
package com.ca.jalvabex.customer.app.address_v2.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.address_v2.api.AddressV2ApiService;
import com.ca.jalvabex.model.address.DistanceCompareResultModel;
import com.ca.jalvabex.model.address.request.DistanceCompareRequest;

import io.reactivex.Observable;

public class DistanceCompareUseCase extends LoadingNetUseCase<DistanceCompareRequest, DistanceCompareResultModel, ExtraData> {

    public DistanceCompareUseCase(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected Observable<BaseResponse2<DistanceCompareResultModel, ExtraData>> getObserver(DistanceCompareRequest request) {
        return FTRetrofitClientV3.INSTANCE.getService(AddressV2ApiService.class).distanceCompare(request);
    }
}
