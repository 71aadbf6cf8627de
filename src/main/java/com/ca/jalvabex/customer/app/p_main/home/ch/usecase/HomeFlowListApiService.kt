/*
 * Declares the Retrofit endpoint for the home restaurant list. The request entity is posted as the
 * JSON body, and rTraceId goes in the query string, where Retrofit omits it when it is null, the
 * default.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.usecase

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChInformationListBean
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface HomeFlowListApiService {
    @POST("/api/search/restaurants/v4")
    fun queryFlowList(@Body requestEntity: RestaurantListRequestEntity,
                      @Query("rTraceId") rTraceId: String? = null
    ) : Observable<BaseResponse2<ChInformationListBean, ExtraData>>
}
