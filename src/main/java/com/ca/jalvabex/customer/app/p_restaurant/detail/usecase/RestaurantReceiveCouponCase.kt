/*
 * Wraps the coupon-claim endpoint as a use case. getObserver gets RestaurantReceiveCouponApi from
 * FTRetrofitClientV3 and passes the request's four fields to receiveCoupon. The class extends
 * CheckLoginUseCase with the lifecycle owner, but getObserver itself does no login check and only
 * creates the observable.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.detail.model.ReceiveCouponBean
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.CheckLoginUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.request.ReceiveCouponRequest

import io.reactivex.Observable

class RestaurantReceiveCouponCase(owner: LifecycleOwner) :
    CheckLoginUseCase<ReceiveCouponRequest, ReceiveCouponBean, ExtraData>(owner) {
    override fun getObserver(request: ReceiveCouponRequest?): Observable<BaseResponse2<ReceiveCouponBean, ExtraData>> {
        return FTRetrofitClientV3
            .getService(RestaurantReceiveCouponApi::class.java)
            .receiveCoupon(
                request?.restaurantId,
                request?.cardId,
                request?.cardShipping,
                request?.shippingType
            )
    }
}
