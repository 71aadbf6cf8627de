/*
 * Retrofit endpoint that posts a cart purchasability check. The same path and trace query
 * parameters are offered twice: once as an RxJava Observable and once as a suspend function that
 * returns the response directly.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface CheckOrderApiService {
    @POST("/api/orderservice/public/orders/checkCartCanBuyV2")
    fun doCheckOrder(
        @Body request: CheckOrderRequest, @Query("rTraceId") rTraceId: String?,
        @Query("gTraceId") gTraceId: String?
    ): Observable<BaseResponse2<CheckOrderBean, ExtraData>>

    /**
     * Sends the same request as doCheckOrder, but as a suspend call, so HTTP failures are thrown
     * as exceptions instead of arriving as Observable errors.
     */
    @POST("/api/orderservice/public/orders/checkCartCanBuyV2")
    suspend fun suspendCheckOrder(
        @Body request: CheckOrderRequest, @Query("rTraceId") rTraceId: String?,
        @Query("gTraceId") gTraceId: String?
    ): BaseResponse2<CheckOrderBean, ExtraData>
}
