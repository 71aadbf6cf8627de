/*
 * Declares the Retrofit POST endpoint that sends a PickUpRecommendRestaurantsListUseCase.Request
 * as the body and returns recommended restaurants as a MiniRestaurantListBean.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.usecase

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantListBean
import com.ca.jalvabex.customer.app.pickupv2.usecase.PickUpRecommendRestaurantsListUseCase

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 搜索为空之后，出现推荐餐厅列表
 */
interface RecommendRestaurantsListApiService {
    /**
     * rTraceId is an optional query parameter; with its default null, Retrofit leaves it out of
     * the URL.
     */
    @POST("/api/search/restaurants/takeout/search/recommend/v1")
    fun queryRecommendRestaurantsList(
        @Body request: PickUpRecommendRestaurantsListUseCase.Request,
        @Query("rTraceId") rTraceId: String? = null
    ): Observable<BaseResponse2<MiniRestaurantListBean, ExtraData>>

}
