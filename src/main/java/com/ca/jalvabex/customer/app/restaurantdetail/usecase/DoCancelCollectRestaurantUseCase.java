/*
 * Sends the cancel-collect call for a restaurant through ChRestaurantApiService. It reuses
 * DoCollectRestaurantUseCase.Request as the body, and the response data is left untyped as Object.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService;

import io.reactivex.Observable;

public class DoCancelCollectRestaurantUseCase extends CheckLoginUseCase< DoCollectRestaurantUseCase.Request, Object, ExtraData> {

    public DoCancelCollectRestaurantUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<Object, ExtraData>> getObserver(DoCollectRestaurantUseCase.Request request) {
        // The trace id is sent as its own argument next to the request body. It is read through
        // the getter because the field is private and transient in Request.
        return FTRetrofitClientV3.INSTANCE
                .getService(ChRestaurantApiService.class)
                .cancelCollectRestaurant(request,request.getrTraceId());
    }

}
