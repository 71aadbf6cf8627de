/*
 * Declares the Retrofit endpoint that fetches the order float data as a GET request, returned as
 * an RxJava Observable wrapping the response.
 */
package com.ca.jalvabex.customer.app.p_order.main.usecase

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_order.main.model.OrderFloatBean

import io.reactivex.Observable

import retrofit2.http.GET

interface OrderFloatApiService {
    /**
     * 订单浮球接口
     */
    @GET("/api/orderservice/public/order/float/window")
    fun queryOrderFloat(): Observable<BaseResponse2<OrderFloatBean, ExtraData>>
}
