/*
 * Queries a restaurant's details through ChRestaurantApiService and delivers them as
 * ChRestaurantDetailBean via NetUseCase. getObserver accepts a nullable request, passes it as-is
 * and reads rTraceId with a safe call, so a null request reaches the service together with a null
 * trace id.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import io.reactivex.Observable

/**
 * @param [request 请求参数]
 * @return [ChRestaurantDetailBean]
 */
class ChRestaurantDetailUseCase(owner: LifecycleOwner?) :
    NetUseCase<ChRestaurantDetailUseCase.RestaurantDetailRequest, ChRestaurantDetailBean, ExtraData>(
        owner
    ) {

    override fun getObserver(request: RestaurantDetailRequest?): Observable<BaseResponse2<ChRestaurantDetailBean, ExtraData>> {
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, ChRestaurantApiService::class.java)
            .queryRestaurantDetailCh(request,request?.rTraceId)
    }

    /**
     * All fields are immutable and nullable, and as a data class two requests with the same values
     * compare equal.
     */
    data class RestaurantDetailRequest(
        val id: String?,
        /**商店id*/
        val snId: String?,
        /**配送方式 */
        val shippingType: String?,
        /** traceID*/
        val rTraceId: String?,
        /** 搜索session_id*/
        val sessionId: String?,
        /** 搜索trace_source*/
        val traceSource: String?,
    )

}
