/*
 * Declares the Retrofit GET call that lists coupons for a confirmed order. Its three arguments
 * become the confirmOrderProcessId, shippingType and wechatId query parameters, and the reply
 * arrives as an RxJava Observable.
 */
package com.ca.jalvabex.customer.app.p_coupon.errand.api

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.model.coupon.CouponListV2Entity
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The leading slash makes Retrofit resolve this path from the host root and ignore any path in the
 * base URL.
 */
private const val QUERY_ERRAND_ORDER_COUPONS = "/api/deliveryopen/public/common/coupon/list"

interface ErrandOrderCouponApi {
    @GET(QUERY_ERRAND_ORDER_COUPONS)
    fun queryOrderCouponsList(
        @Query("confirmOrderProcessId") orderProcessId: String?,
        @Query("shippingType") shippingType: Int,
        @Query("wechatId") wechatId: Int
    ): Observable<BaseResponse2<CouponListV2Entity, ExtraData>>
}
