/*
 * Keeps the parent's filter-plus-list zip but swaps the list source for
 * RestaurantListRecommendGoodsZipUseCase, whose list responses can carry a recommended goods block
 * first. Unlike the parent's default, no onErrorReturn is added here.
 */
package com.ca.jalvabex.customer.app.restaurants.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.restaurants.model.InformationListBean;
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity;

import io.reactivex.Observable;

public class RestaurantListMultiZipUseCase extends RestaurantListFilterZipUseCase{

    private RestaurantListRecommendGoodsZipUseCase mRecommendGoodsZipCase;

    public RestaurantListMultiZipUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        mRecommendGoodsZipCase = new RestaurantListRecommendGoodsZipUseCase(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<InformationListBean, ExtraData>> loadRestaurantInformationObserver(RestaurantListRequestEntity request) {
        return mRecommendGoodsZipCase.getObserver(request);
    }

}
