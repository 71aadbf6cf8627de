/*
 * Plugs the landing-list POST into LoadingNetUseCase, bound to the given LifecycleOwner; the only
 * work done here is turning a PursuitRecommendLandingRequest into the network Observable.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.ch.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.pursuit.ch.model.ChPursuitRestaurantBean
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.en.usecase.PursuitRecommendLandingRequest

import io.reactivex.Observable

class ChPursuitRestaurantListUseCase(owner: LifecycleOwner) :
    LoadingNetUseCase<PursuitRecommendLandingRequest, ChPursuitRestaurantBean, ExtraData>(owner) {

    /**
     * Base-class hook; it adds nothing beyond delegating to queryInformationListObserver.
     */
    override fun getObserver(request: PursuitRecommendLandingRequest):
            Observable<BaseResponse2<ChPursuitRestaurantBean, ExtraData>> {
        return queryInformationListObserver(request)
    }

    /**
     * Looks up the service from FTRetrofitClientV3 on every call and returns the Retrofit
     * Observable without subscribing, so no request is sent until something subscribes.
     */
    fun queryInformationListObserver(request: PursuitRecommendLandingRequest):
            Observable<BaseResponse2<ChPursuitRestaurantBean, ExtraData>> {
        return FTRetrofitClientV3.getService(ChPursuitRestaurantListApiService::class.java)
            .requestRestaurantList(request)
    }
}
