/*
 * Loads one page of restaurant photos, passing the whole request object to ChRestaurantApiService.
 * It extends LoadingNetUseCase rather than NetUseCase, unlike the other network use cases beside
 * it.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantPhotoListModel

import io.reactivex.Observable

class RestaurantPhotoListUseCase(owner: LifecycleOwner) :
    LoadingNetUseCase<RestaurantPhotoListRequest, RestaurantPhotoListModel, ExtraData>(owner) {


    /**
     * A null request is forwarded as it is to queryRestaurantPhotoList.
     */
    override fun getObserver(request: RestaurantPhotoListRequest?): Observable<BaseResponse2<RestaurantPhotoListModel, ExtraData>> {
        return FTRetrofitClientV3.serviceAdapterFactory.create(
            FTRetrofitClientV3.retrofitClient, ChRestaurantApiService::class.java
        ).queryRestaurantPhotoList(request)
    }
}
