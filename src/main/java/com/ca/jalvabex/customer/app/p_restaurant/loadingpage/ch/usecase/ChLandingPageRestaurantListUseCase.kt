/*
 * Plugs the landing-page restaurant list call into the lifecycle-bound LoadingNetUseCase base. The
 * getObserver override hands each request to queryInformationListObserver. That method gets the
 * Retrofit service from FTRetrofitClientV3 and returns the POST as an Observable.
 */
package com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantListBean
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase.RestaurantLandingUseCase
import io.reactivex.Observable

class ChLandingPageRestaurantListUseCase(owner: LifecycleOwner) : 
    LoadingNetUseCase<RestaurantLandingUseCase.Request, MiniRestaurantListBean, ExtraData>(owner) {

    /**
     * This is the hook the loading base overrides; it adds nothing beyond delegating.
     */
    override fun getObserver(request: RestaurantLandingUseCase.Request): Observable<BaseResponse2<MiniRestaurantListBean, ExtraData>> {
        return queryInformationListObserver(request)
    }

    /**
     * Public, so a caller can get the raw response stream without the loading base.
     */
    fun queryInformationListObserver(request: RestaurantLandingUseCase.Request): Observable<BaseResponse2<MiniRestaurantListBean, ExtraData>> {
        // The service is requested from FTRetrofitClientV3 on every call; nothing is cached in
        // this class.
        return FTRetrofitClientV3.getService(ChLandingPageRestaurantListApiService::class.java).requestRestaurantList(request)
    }

}
