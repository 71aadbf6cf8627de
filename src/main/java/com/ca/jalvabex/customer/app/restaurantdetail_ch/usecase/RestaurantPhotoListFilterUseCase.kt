/*
 * Requests the photo filter list for a restaurant through ChRestaurantApiService on the shared
 * Retrofit client, and returns it as an observable that the NetUseCase base subscribes to.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantPhotoFilterListBean

import io.reactivex.Observable

class RestaurantPhotoListFilterUseCase(owner: LifecycleOwner) :
    NetUseCase<RestaurantPhotoListFilterRequest, RestaurantPhotoFilterListBean, ExtraData>(owner) {

    /**
     * The request parameter is nullable here, and a null request passes a null restaurant id to
     * the service instead of failing.
     */
    override fun getObserver(request: RestaurantPhotoListFilterRequest?): Observable<BaseResponse2<RestaurantPhotoFilterListBean, ExtraData>> {
        return FTRetrofitClientV3.serviceAdapterFactory.create(
            FTRetrofitClientV3.retrofitClient, ChRestaurantApiService::class.java
        ).queryRestaurantPhotoListFilter(request?.restaurantId)

    }
}
