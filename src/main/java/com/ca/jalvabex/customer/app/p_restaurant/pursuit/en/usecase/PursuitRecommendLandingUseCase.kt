/*
 * Network use case tied to a LifecycleOwner that turns each PursuitRecommendLandingRequest into a
 * call on PursuitRecommendLandingApi. getObserver builds the Observable that the NetUseCase base
 * works with, so there is no logic here beyond choosing the service.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.en.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.pursuit.en.model.PursuitRestLandingBean

import io.reactivex.Observable

class PursuitRecommendLandingUseCase(owner: LifecycleOwner) :
    NetUseCase<PursuitRecommendLandingRequest, PursuitRestLandingBean, ExtraData>(owner) {

    override fun getObserver(request: PursuitRecommendLandingRequest): Observable<BaseResponse2<PursuitRestLandingBean, ExtraData>> {
        // A service proxy is fetched on each call. With Retrofit's Rx adapter, the request only
        // goes out when the returned Observable is subscribed.
        return FTRetrofitClientV3.getService(PursuitRecommendLandingApi::class.java)
            .recommend(request)
    }
}
