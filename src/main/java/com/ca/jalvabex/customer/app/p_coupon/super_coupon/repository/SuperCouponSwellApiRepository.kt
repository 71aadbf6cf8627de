/*
 * Returns the couponSwell call of SuperCouponSwellApi as an Observable of BaseResponse2. The
 * service is built by asking the shared adapter factory on each call, using the shared Retrofit
 * client.
 */
package com.ca.jalvabex.customer.app.p_coupon.super_coupon.repository

import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.api.SuperCouponSwellApi
import com.ca.jalvabex.model.coupon.SuperCouponSwelledData
import io.reactivex.Observable

class SuperCouponSwellApiRepository {

    fun swellSuperCoupon(request: SwellSuperCouponRequest): Observable<BaseResponse2<SuperCouponSwelledData, ExtraData>> {
        return FTRetrofitClientV3.serviceAdapterFactory.create(
            FTRetrofitClientV3.retrofitClient,
            SuperCouponSwellApi::class.java
        ).couponSwell(request)
    }
}
