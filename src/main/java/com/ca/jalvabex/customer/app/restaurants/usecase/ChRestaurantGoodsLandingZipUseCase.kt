/*
 * Supplies the restaurant-list stream for a landing-page use case by delegating to a goods landing
 * use case. Any error from that stream is turned into a response carrying an unknown-error status
 * code.
 */
package com.ca.jalvabex.customer.app.restaurants.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase.ChSimpleRestaurantLandingZipUseCase
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase.RestaurantLandingUseCase
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantLandingPageBean

import io.reactivex.Observable

class ChRestaurantGoodsLandingZipUseCase(owner: LifecycleOwner) : ChSimpleRestaurantLandingZipUseCase(owner) {

    /**
     * Created on first use and then reused, and tied to the same lifecycle owner as this use case.
     */
    private val restaurantLandingUseCase by lazy {RestaurantGoodsLandingUseCase(owner)}

    override fun getRestaurantListObservable(restaurantListRequest: RestaurantLandingUseCase.Request): Observable<BaseResponse2<RestaurantLandingPageBean, ExtraData>> =
        restaurantLandingUseCase.getObserver(restaurantListRequest).onErrorReturn {
            BaseResponse2<RestaurantLandingPageBean, ExtraData>().apply {
                code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
            }
        }

}
