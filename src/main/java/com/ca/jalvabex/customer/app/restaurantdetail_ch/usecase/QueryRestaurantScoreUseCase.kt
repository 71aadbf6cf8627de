/*
 * Supplies the network observable for a restaurant score lookup: the NetUseCase base receives the
 * request and calls getObserver, which builds a ChRestaurantApiService from the shared
 * FTRetrofitClientV3 client and adapter factory and forwards the request object unchanged.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantScoreBean

import io.reactivex.Observable

class QueryRestaurantScoreUseCase(owner: LifecycleOwner) :
    NetUseCase<RestaurantScoreRequest, RestaurantScoreBean, ExtraData>(owner) {


    override fun getObserver(request: RestaurantScoreRequest): Observable<BaseResponse2<RestaurantScoreBean, ExtraData>> {
        // The service is built through the adapter factory on each call instead of being kept in a
        // field.
        return FTRetrofitClientV3.serviceAdapterFactory.create(
            FTRetrofitClientV3.retrofitClient,
            ChRestaurantApiService::class.java
        ).queryRestaurantScore(request)
    }
}
