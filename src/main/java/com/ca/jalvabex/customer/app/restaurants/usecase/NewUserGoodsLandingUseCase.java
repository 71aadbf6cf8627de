/*
 * Reuses GoodsLandingUseCase's request and result types but sends the request to
 * queryNewUserGoodsLandingData instead of the general landing endpoint.
 */
package com.ca.jalvabex.customer.app.restaurants.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.restaurants.api.RestaurantApi;
import com.ca.jalvabex.customer.app.restaurants.model.GoodsLandingPageBean;

import io.reactivex.Observable;

public class NewUserGoodsLandingUseCase extends GoodsLandingUseCase {
    public NewUserGoodsLandingUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<GoodsLandingPageBean, ExtraData>> getObserver(Request request) {
        return FTRetrofitClientV3.INSTANCE.getService(RestaurantApi.class).queryNewUserGoodsLandingData(request);
    }
}
