package com.ca.jalvabex.domain.coupon

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.model.coupon.RedeemCouponCodeData
import com.ca.jalvabex.model.coupon.RedeemCouponCodeRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Redeem Coupon Code
 */
interface RedeemCouponCodeApi {

    /**
     * Redeem coupon code
     * @param request
     */
    @POST("/api/couponservice/public/exchangeCouponsByCode")
    fun exchangeCouponsByCode(@Body request: RedeemCouponCodeRequest): Observable<BaseResponse2<RedeemCouponCodeData, ExtraData>>
}
