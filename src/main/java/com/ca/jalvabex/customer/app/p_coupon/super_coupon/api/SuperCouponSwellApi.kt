/*
 * Declares a Retrofit POST endpoint that sends a SwellSuperCouponRequest as the request body and
 * emits the upgraded coupon result, wrapped in BaseResponse2 with ExtraData, through an RxJava
 * Observable.
 */
package com.ca.jalvabex.customer.app.p_coupon.super_coupon.api

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_coupon.super_coupon.repository.SwellSuperCouponRequest
import com.ca.jalvabex.model.coupon.SuperCouponSwelledData

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface SuperCouponSwellApi {

    @POST("/api/couponservice/public/super/coupon/upgrade")
    fun couponSwell(@Body request: SwellSuperCouponRequest
    ): Observable<BaseResponse2<SuperCouponSwelledData, ExtraData>>
}
