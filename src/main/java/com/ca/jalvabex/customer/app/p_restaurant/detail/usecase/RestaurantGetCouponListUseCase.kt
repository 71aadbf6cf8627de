/*
 * Builds the call that loads a restaurant's coupon list. getObserver gets ChRestaurantApiService
 * from FTRetrofitClientV3 and returns queryRestaurantDiscountInfo for the request, typed as
 * RestaurantCouponListData with ExtraData. It only creates the observable and does not subscribe.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService
import com.ca.jalvabex.model.restaurant.detail.RestaurantCouponListData

import io.reactivex.Observable

class  RestaurantGetCouponListUseCase(owner: LifecycleOwner) : NetUseCase<RestaurantGetCouponRequest, RestaurantCouponListData, ExtraData>(
    owner
) {
    override fun getObserver(request: RestaurantGetCouponRequest?): Observable<BaseResponse2<RestaurantCouponListData, ExtraData>> {
        // The parameter is nullable, but !! makes a null request throw NullPointerException before
        // the service is called.
        return FTRetrofitClientV3.getService(ChRestaurantApiService::class.java)
            .queryRestaurantDiscountInfo(request!!)
    }
}
